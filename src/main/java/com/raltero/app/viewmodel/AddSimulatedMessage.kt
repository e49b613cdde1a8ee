/*
 * Appends a simulated chat message with a generated id and HH:mm time to the UI state, then queues
 * it for AI processing and starts the queue; another helper clears the recognizing flag.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

private fun LearningViewModel.addSimulatedMessage(role: String, text: String) {
    val tsng = System.currentTimeMillis()
    // The id is msg_, the millisecond clock, then a random value from 0 to 999.
    val msgId = "msg_${tsng}_${Random.nextInt(0, 1000)}"
    val msg = Message(id = msgId, sessionId = "learning", role = role, content = text, time = System.currentTimeMillis(), timeText = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()))
    uiState.update { st -> st.copy(messages = st.messages + msg) }
    aiQueue.add(PendingAiMessage(text, msgId, role))
    processAiQueue()
}

// 模拟识别结束后复位识别状态
private fun LearningViewModel.finishOfflineRecognition() {
    uiState.update { it.copy(isRecognizing = false) }
}
