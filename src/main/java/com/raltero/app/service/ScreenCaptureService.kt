package com.raltero.app.service

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import java.lang.ref.WeakReference

/**
 * Screen capture for the visual assistant. Written from its callers: VisualAssistantViewModel
 * clears [frameCallback] and sends ACTION_STOP_CAPTURE, which ends the service.
 */
class ScreenCaptureService : Service() {

    companion object {
        /** Receives each captured frame; null while nobody listens. */
        @JvmStatic
        var frameCallback: ((Bitmap) -> Unit)? = null

        /** The running service, for its frame listener and projection callback; null before the first start. */
        @JvmField
        var instance: WeakReference<ScreenCaptureService>? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = WeakReference(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "com.raltero.app.ACTION_STOP_CAPTURE") stopCapture()
        return START_NOT_STICKY
    }

    /** Ends capture (also when the system stops the projection): nobody gets frames any more, and the service ends. */
    fun stopCapture() {
        frameCallback = null
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
