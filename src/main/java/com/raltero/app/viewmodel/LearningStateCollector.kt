/*
 * Feeds two kinds of flow into a LearningViewModel. Kind 0 copies member and subscription quota
 * data into the UI state. Any other kind handles speech recognition results and keeps a single
 * live "interim" message in the message list. When a sentence finishes it is committed through
 * LearningViewModel's remove and handle helpers. The viewModel's currentIndex and pendingText
 * fields carry the sentence in progress from one emission to the next.
 */
package com.raltero.app.viewmodel

import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.data.Message
import com.raltero.app.engine.MemberState
import com.raltero.app.engine.SttResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LearningStateCollector(private val viewModel: LearningViewModel, private val kind: Int) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            when (kind) {
                0 -> {
                    val state = value as MemberState
                    val subscription = SubscriptionManager.getCurrentSubscription()
                    // getOrDefault gives 0 for a missing key, so remaining is null only when there
                    // is no subscription or its quota is null.
                    val remaining = subscription?.quota?.getOrDefault("asr_minutes", 0)
                    // Example: an active, limited subscription with asr_minutes 0 sets
                    // freeTrialExpired true; with 12 it is false and aiMinutesRemaining becomes
                    // 12.
                    viewModel.uiState.update { s ->
                        s.copy(
                            aiMinutesRemaining = remaining ?: state.aiMinutesRemaining,
                            memberLevel = state.memberLevel,
                            cloudSyncEnabled = state.cloudSyncEnabled,
                            freeTrialExpired = subscription != null && subscription.isActive && !subscription.isUnlimited &&
                                (remaining == null || remaining <= 0)
                        )
                    }
                }
                else -> {
                    val result = value as SttResult
                    // Failed results are dropped and leave the tracked sentence unchanged.
                    if (!result.success) return
                    if (result.isFinal) {
                        val finalText = result.text
                        // A blank final result commits nothing, but the sentence tracking below is
                        // still reset.
                        if (finalText.isNotBlank()) {
                            // 最终句 → 替换临时消息
                            LearningViewModel.removeInterimMessage(viewModel)
                            LearningViewModel.handleRecognizedText(viewModel, finalText)
                        }
                        // -1 ends the current sentence, so the next interim result with a
                        // different sentenceId is treated as a new sentence.
                        viewModel.currentIndex = -1
                        viewModel.pendingText = ""
                    } else {
                        // 实时临时转写
                        val newSentence = result.sentenceId != viewModel.currentIndex
                        if (newSentence) {
                            // 新一句开始，先把上一句临时消息转为最终消息
                            if (viewModel.pendingText.isNotBlank()) {
                                LearningViewModel.removeInterimMessage(viewModel)
                                LearningViewModel.handleRecognizedText(viewModel, viewModel.pendingText)
                            }
                            viewModel.currentIndex = result.sentenceId
                        }
                        viewModel.pendingText = result.text
                        // 更新或创建 interim 消息
                        val msgs = viewModel.uiState.value.messages
                        val existingInterim = msgs.lastOrNull { it.role == "interim" }
                        // Every message with the interim role gets the new text; a new interim
                        // message is added only when none exists.
                        if (existingInterim != null) {
                            viewModel.uiState.update { s ->
                                s.copy(messages = s.messages.map { if (it.role == "interim") it.copy(text = result.text) else it })
                            }
                        } else {
                            // The id and timestamp both come from the current time; timeStr is
                            // formatted as HH:mm.
                            val interimMsg = Message(
                                id = "interim_${System.currentTimeMillis()}",
                                feature = "learning",
                                role = "interim",
                                text = result.text,
                                timestamp = System.currentTimeMillis(),
                                timeStr = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
                            )
                            viewModel.uiState.update { s -> s.copy(messages = s.messages + interimMsg) }
                        }
                    }
                }
            }
        }
    }
