/*
 * After the admin-configured delay, logs the buffer length and flushes the short-text buffer;
 * cancellation during the wait skips the flush.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import kotlinx.coroutines.delay

/**
 * 按配置的延迟时间等待后 flush 短文本缓冲。
 */
private suspend fun SessionViewModel.flushShortTextAfterDelay() {
    val flushDelay = AdminConfigManager.shortTextFlushDelayMs
    delay(flushDelay)
    Log.d("SessionViewModel", "Short text buffer timeout, flushing ${shortTextBuffer.length} chars")
    flushShortTextBuffer()
}
