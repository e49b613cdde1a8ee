/*
 * Forwards each audio chunk from the flow to the speech engine, keeping sends at least 200 ms
 * apart by reading and updating a timestamp held in a shared mutable reference; errors are logged
 * and swallowed so collection continues.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.XingchenSttEngine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class AudioSendCollector(
    private val lastSendTime: Ref.LongRef,
    private val asrClient: XingchenSttEngine,
    private val viewModel: VisualAssistantViewModel
) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        try {
            val now = System.currentTimeMillis()
            val elapsed = now - lastSendTime.element
            // Keep at least 200 ms between chunks sent to the cloud ASR
            if (lastSendTime.element > 0 && elapsed < 200L) {
                // If the last send was 130 ms ago, this suspends for 70 ms; a stored zero means
                // nothing was sent yet, so the first chunk never waits.
                delay(200L - elapsed)
            }
            asrClient.feedAudio(value)
            // Stamped after feedAudio returns, so time spent feeding counts toward the next gap.
            lastSendTime.element = System.currentTimeMillis()
        } catch (e: Exception) {
            Log.e(viewModel.logTag, "sendAudio to cloud ASR failed: ${e.message}")
        }
    }
}
