/*
 * Builds a click callback that asks the captured Context to start the system still-image camera,
 * and only does so when the callback is invoked.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent

internal fun OpenCameraAction(context: Context): () -> Unit {
    return {
        // 调起系统相机的拍照界面，失败时忽略
        runCatching { context.startActivity(Intent("android.media.action.STILL_IMAGE_CAMERA")) }
    }
}
