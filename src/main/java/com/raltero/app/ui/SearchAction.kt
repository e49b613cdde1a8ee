/*
 * Builds the Q&A click handler. It looks up the user's items that match kbQuery on the IO
 * dispatcher, then either reports that nothing was found or sends the query and the formatted
 * items to InnovationAiHelper.chat. The reply, the no-match message or an error text goes into
 * kbAnswer, and kbSearching blocks repeat runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.innovation.InnovationAiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun searchAction(
    scope: CoroutineScope,
    kbQuery: MutableState<String>,
    kbSearching: MutableState<Boolean>,
    userId: String,
    kbAnswer: MutableState<String?>
): () -> Unit = {
    if (kbQuery.value.isNotBlank() && !kbSearching.value) {
        // Blank queries and clicks during a running search do nothing. The flag is raised before
        // the launch, so a repeat click is rejected at once.
        kbSearching.value = true
        scope.launch {
            try {
                // 最多取前 5 条匹配结果作为上下文
                val results = withContext(Dispatchers.IO) {
                    RalteRoApp.instance.database.personalKnowledgeDao()
                        .searchItems(userId, kbQuery.value)
                        .take(5)
                }
                if (results.isEmpty()) {
                    kbAnswer.value = "知识库中未找到相关内容。你可以尝试添加相关知识，或者换个关键词搜索。"
                } else {
                    // Each item is formatted by contextTextLambda and separated by a blank line,
                    // so items A and B give 【A】\na\n\n【B】\nb.
                    val contextText = results.joinToString("\n\n", transform = contextTextLambda)
                    val answer = InnovationAiHelper.chat(
                        "请根据以下知识库内容回答问题：" + kbQuery.value + "\n\n知识库内容：\n" + contextText,
                        "你是一个知识助手，请根据提供的知识库内容回答用户问题。如果知识库中没有相关内容，请说明。",
                        0.3,
                        500
                    )
                    kbAnswer.value = answer
                }
            } catch (e: Exception) {
                // e.message may be null, and then the string "null" is appended.
                kbAnswer.value = "搜索失败：" + e.message
            }
            // This line runs after a success, an empty result or a caught exception, so the flag
            // is cleared on each of those paths.
            kbSearching.value = false
        }
    }
}
