/*
 * Sends one user prompt, with an optional system prompt, to a shared TokenHubAiClient and returns
 * the reply text, or an empty string if any exception is thrown.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.TokenHubAiClient

object InnovationAiHelper {

    /**
     * The key is read only once, when the client is first used.
     */
    private val aiClient by lazy { TokenHubAiClient(SecureApiKeyHolder.getCachedKey()) }

    suspend fun chat(
        prompt: String,
        systemPrompt: String,
        temperature: Double,
        maxTokens: Int
    ): String {
        return try {
            val messages = buildList {
                // A blank system prompt is left out, so the message list holds only the user
                // message.
                if (systemPrompt.isNotBlank()) {
                    add(mapOf("role" to "system", "content" to systemPrompt))
                }
                add(mapOf("role" to "user", "content" to prompt))
            }
            aiClient.chat(messages, temperature = temperature, maxTokens = maxTokens)
        } catch (e: Exception) {
            Log.e("InnovationAiHelper", "chat failed: ${e.message}", e)
            ""
        }
    }
}
