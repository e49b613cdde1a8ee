/*
 * Opens the system document picker through the given launcher, filtered to three MIME types. The
 * picked Uri or null comes back in the launcher's callback.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PickAudioFileAction(
    private val fileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>
) : Function0<Unit> {
    override fun invoke() {
        val strArr = arrayOf("audio/*", "application/x-wav", "application/octet-stream")
        fileLauncher.launch(strArr)
    }
}
