/*
 * Handles the result of the screen-capture permission request. An OK result with data clears the
 * requesting flag, and unless capture is already running it starts the capture service with the
 * grant. It then registers a callback, sends the interval and marks capture as running. Any other
 * result only clears the requesting flag.
 */
package com.raltero.app.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.raltero.app.service.ScreenCaptureService
import com.raltero.app.viewmodel.ScreenCaptureCallback
import com.raltero.app.viewmodel.VisualAssistantViewModel
import java.lang.ref.WeakReference

private class ProjectionLauncher(private val viewModel: VisualAssistantViewModel) : Function1<ActivityResult, Unit> {
    /**
     * Strong reference that backs the service's weak reference; it is replaced each time capture
     * starts.
     */
    private var callback: ScreenCaptureCallback? = null

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val resultCode = result.resultCode
            val data = result.data!!
            viewModel.isRequestingProjection.value = false
            val capturing = viewModel.isCapturing
            // If capture is already running, the grant is dropped and no second setup is sent,
            // though the requesting flag was still cleared.
            if (!capturing.value) {
                val applicationContext = viewModel.getContext().applicationContext
                val intent = Intent(applicationContext, ScreenCaptureService::class.java)
                intent.action = "com.raltero.app.ACTION_SETUP_CAPTURE"
                intent.putExtra("result_code", resultCode)
                intent.putExtra("data", data)
                applicationContext.startForegroundService(intent)
                // Held weakly by the service, so it does not keep the view model alive; this
                // launcher keeps the callback reachable.
                val newCallback = ScreenCaptureCallback(viewModel)
                callback = newCallback
                ScreenCaptureService.callbackRef = WeakReference(newCallback)
                // This interval intent is sent after the setup intent, so the service receives the
                // grant first.
                val intervalIntent = Intent(applicationContext, ScreenCaptureService::class.java)
                intervalIntent.action = "com.raltero.app.ACTION_SET_INTERVAL"
                // With captureIntervalSec at 5 the extra is 5000 and the status text names 5
                // seconds.
                val interval = viewModel.captureIntervalSec
                // The service expects the interval in milliseconds.
                intervalIntent.putExtra("interval_ms", interval.value.toLong() * 1000L)
                applicationContext.startForegroundService(intervalIntent)
                // Set only after both intents are sent, so a later OK result skips setup.
                capturing.value = true
                viewModel.statusText.value = "截帧已启动，每${interval.value}秒分析一次"
            }
        } else {
            // A cancelled result, or an OK result without data, ends up here.
            viewModel.isRequestingProjection.value = false
        }
    }
}
