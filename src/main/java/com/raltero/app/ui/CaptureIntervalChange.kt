/*
 * Gives a callback that stores a new capture interval, in seconds, on the view model and, while
 * screen capture is active, also sends it to the running capture service.
 */
package com.raltero.app.ui

import android.app.Application
import android.content.Intent

import com.raltero.app.service.ScreenCaptureService
import com.raltero.app.viewmodel.VisualAssistantViewModel

internal class CaptureIntervalChange(val viewModel: VisualAssistantViewModel)

internal val CaptureIntervalChange.CaptureIntervalChange: (Int) -> Unit
    get() = { newVal ->
        viewModel.captureIntervalSec.value = newVal
        if (viewModel.screenCaptureActiveState.value) {
            // 若采集服务运行中，实时通知服务应用新配置
            val ctx = viewModel.getApplication<Application>().applicationContext
            val newIntent = Intent(ctx, ScreenCaptureService::class.java)
            newIntent.action = "com.raltero.app.ACTION_SET_INTERVAL"
            // The service gets milliseconds, so 5 seconds becomes 5000; the Long literal makes the
            // product a Long rather than an Int.
            newIntent.putExtra("interval_ms", newVal * 1000L)
            ctx.startService(newIntent)
        }
    }
