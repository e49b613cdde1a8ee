/*
 * Handles dismissal of the update dialog: an optional update only hides the dialog, while a forced
 * update finishes the activity and kills the process.
 */
package com.raltero.app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.update.VersionInfo

internal class UpdateDismissAction(
    private val context: Context,
    private val updateInfo: MutableState<VersionInfo?>,
    private val showUpdateDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // This requires updateInfo to be set, because a null value throws here.
        if (!updateInfo.value!!.forceUpdate) {
            showUpdateDialog.value = false
        } else {
            // A forced update cannot be skipped, so the app is closed instead.
            val activity = context as? Activity
            activity?.finish()
            // The process is killed even when the context is not an Activity and nothing was
            // finished.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }
}
