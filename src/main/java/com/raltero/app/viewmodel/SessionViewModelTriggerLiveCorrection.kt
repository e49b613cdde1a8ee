/*
 * Runs one live-correction pass on SessionViewModel. It sends the first batch of non-interim,
 * non-suggestion texts, with the scene name and the messages that follow as context, to
 * audioProcessor.correctBatch. It then writes each changed text back to uiState and to Room,
 * keeping the pre-correction text in originalContent.
 */
package com.raltero.app.viewmodel

import com.raltero.app.admin.AdminConfigManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * 实时纠错。
 *
 * 从当前消息中排除 interim/suggestion 后,取最老 liveCorrectionBatchSize 条交给
 * audioProcessor.correctBatch 做纠错,返回值逐条回写:更新 UI 显示 + 更新 Room。
 */
internal suspend fun SessionViewModel.runLiveCorrection() {
    // Any exception other than cancellation is only logged; messages already corrected stay
    // changed.
    try {
        // 1) 过滤掉 interim/suggestion,得到可纠错候选
        val candidates = uiState.value.messages
            .filter { it.role != "interim" && it.role != "suggestion" }
        // With a batch size of 3 and 10 candidates, candidates 0–2 are corrected and candidates
        // 3–7 become context lines numbered 1 to 5.
        val batch = candidates.take(AdminConfigManager.liveCorrectionBatchSize)
        if (batch.isEmpty()) return

        val originals = batch.map { it.content }
        val sceneName = uiState.value.sceneName.ifEmpty { "通用沟通" }

        // 2) 取本批之后至多 5 条作为上下文
        val context = candidates
            .drop(AdminConfigManager.liveCorrectionBatchSize)
            .take(5)
            .mapIndexed { i, m -> "${i + 1}. [${m.role}]: ${m.content}" }
            .joinToString("\n")

        val corrected = audioProcessor.correctBatch(sceneName, context, originals)

        // Results are paired with originals by index, so a reply of a different size cannot be
        // matched up.
        if (corrected.size != originals.size) return // 回传不一致则放弃本批

        var fixed = 0
        for (i in corrected.indices) {
            val orig = originals[i]
            val now = corrected[i]
            if (now == orig || now.isBlank()) continue // 未变或为空白则跳过
            // Updates find the message by id rather than by position, so list changes made after
            // the snapshot do not misalign them.
            val msgId = batch[i].id
            // 更新 UI 显示(含 originalContent 留溯)
            uiState.update { s ->
                s.copy(messages = s.messages.map {
                    if (it.id == msgId)
                        // The elvis operator keeps the first uncorrected text when a message is
                        // corrected again.
                        it.copy(
                            content = now,
                            originalContent = it.originalContent ?: orig
                        )
                    else it
                })
            }
            // 更新 Room
            val dao = database.messageDao()
            // If no stored row exists, only the UI copy changes.
            dao.getMessage(msgId)?.let { rec ->
                dao.updateMessage(
                    rec.copy(
                        content = now,
                        originalContent = rec.originalContent ?: orig
                    )
                )
            }
            fixed++
            android.util.Log.i("SessionVM", "LiveCorrection: '$orig' '$now'")
        }
        android.util.Log.i(
            "SessionVM",
            "LiveCorrection batch done: $fixed/${originals.size} corrected"
        )
    } catch (e: CancellationException) {
        // Rethrown so that the broader Exception catch below does not swallow coroutine
        // cancellation.
        throw e
    } catch (e: Exception) {
        android.util.Log.d("SessionVM", "LiveCorrection error: ${e.message}")
    }
}
