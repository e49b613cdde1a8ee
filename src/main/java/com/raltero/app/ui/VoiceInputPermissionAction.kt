/*
 * Click action for voice input: if RECORD_AUDIO is already granted, it starts listening through
 * the VoiceHelper; otherwise it requests that permission through the supplied launcher.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.internal.Lambda

internal class VoiceInputPermissionAction(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val voiceHelper: VoiceHelper,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        val context = this.context
        val permissionLauncher = this.permissionLauncher
        val voiceHelper = this.voiceHelper
        val checkPermission =
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                "android.permission.RECORD_AUDIO",
            )
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, on success; any other
        // result, such as -1 for denied, takes the request branch.
        if (checkPermission == 0) {
            voiceHelper.startListening()
        } else {
            permissionLauncher.launch("android.permission.RECORD_AUDIO")
        }
    }
}
