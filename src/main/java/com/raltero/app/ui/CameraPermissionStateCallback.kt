package com.raltero.app.ui

private class CameraPermissionStateCallback(
    private val hasCameraPermission: androidx.compose.runtime.MutableState<Boolean>
) : Function1<Boolean, Unit> {
    /**
     * Denial writes false as well, so state follows the latest answer.
     */
    override fun invoke(granted: Boolean) { hasCameraPermission.value = granted }
}
