package com.raltero.app.service

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder

/**
 * Screen capture for the visual assistant. Written from its callers: VisualAssistantViewModel
 * clears [frameCallback] and sends ACTION_STOP_CAPTURE, which ends the service.
 */
class ScreenCaptureService : Service() {

    companion object {
        /** Receives each captured frame; null while nobody listens. */
        @JvmStatic
        var frameCallback: ((Bitmap) -> Unit)? = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "com.raltero.app.ACTION_STOP_CAPTURE") {
            frameCallback = null
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
