package com.raltero.app.ui

/** Start voice listening once the permission is granted. */
internal class PermissionResultCallback(
    private val voiceHelper: VoiceHelper,
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        // A denial does nothing, and no message is shown.
        if (granted) voiceHelper.startListening()
    }
}
