/*
 * Adds the user message to the engine's messages history, trims that history, and asks client.chat
 * for a reply. A reply is stored as an assistant turn; on failure an apology is returned and only
 * the user turn stays in the history.
 */
package com.raltero.app.engine

internal suspend fun CustomerServiceEngine.CustomerServiceEngineChat(userMessage: String): String {
        messages.add(mapOf("role" to "user", "content" to userMessage))

        // 保留 system + 最近20条对话
        if (messages.size > 22) {
            // Once the list exceeds 22 entries, e.g. 23, it is cut to 21: the first message plus
            // the latest 20.
            val sysMsg = messages.first()
            val recent = messages.takeLast(20)
            messages.clear()
            messages.add(sysMsg)
            messages.addAll(recent)
        }

        return try {
            val reply = client.chat(messages = messages)
            val safeReply = reply.ifEmpty { "抱歉，我暂时无法回复，请稍后再试或转接人工客服。" }
            messages.add(mapOf("role" to "assistant", "content" to safeReply))
            safeReply
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            "抱歉，服务暂时不可用（${e.message}），请稍后再试或转接人工客服。"
        }
    }
