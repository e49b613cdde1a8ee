/*
 * Turns a practice session into a saved clone template in the background. It loads the session's
 * messages, flattens them into text, asks the AI engine to extract a template as JSON, and inserts
 * the parsed result. The shared isExtracting flag is raised for the whole run and lowered in
 * finally, so it resets on success, on a parse failure and on any thrown error.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.CloneTemplate
import com.raltero.app.data.Session
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.AiEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SessionExtractHandler(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val isExtracting: MutableState<Boolean>,
    private val context: Context
) : (Session) -> Unit {
    override fun invoke(session: Session) {
        // The database read, the AI call and the insert all run on the IO dispatcher, so the
        // caller returns at once.
        scope.launch(Dispatchers.IO) {
            isExtracting.value = true
            try {
                val messages = database.messageDao().getMessagesList(session.id)
                // A message with role r and content c becomes the line "r: c", one line per
                // message in list order.
                val dialogueText = messages.joinToString("\n") { "${it.role}: ${it.content}" }

                val aiClient = TokenHubAiClient(apiKey = SecureApiKeyHolder.getCachedKey())
                aiClient.setAppContext(context)
                val engine = AiEngine(aiClient)
                val extractJson = engine.extractTemplate(dialogueText, session.sceneName, session.visitPurpose)

                val gson = Gson()
                // If the JSON is malformed or is not an object, the coroutine ends without
                // inserting anything, and finally still clears the flag.
                val templateData = try {
                    gson.fromJson(extractJson, Map::class.java) as? Map<String, Any?>
                } catch (_: Exception) { null } ?: return@launch

                val template = CloneTemplate(
                    id = java.util.UUID.randomUUID().toString(),
                    sourceSessionId = session.id,
                    sourceUserId = session.creatorId,
                    sourceUserName = "练习者",
                    sceneName = session.sceneName,
                    category = templateData["category"] as? String ?: "",
                    title = templateData["title"] as? String ?: "话术模板",
                    steps = gson.toJson(templateData["steps"] ?: emptyList<Any>()),
                    keyPoints = gson.toJson(templateData["keyPoints"] ?: emptyList<Any>()),
                    sampleDialogue = templateData["sampleDialogue"] as? String ?: "",
                    // Score comes from the session review, if one was recorded
                    overallScore = session.reviewJson.takeIf { it.isNotBlank() }?.let {
                        try {
                            // In an untyped map, Gson reads JSON numbers as Double, so a review of
                            // {"overallScore": 7} yields 7.0. A blank, unparsable or non-numeric
                            // review gives 0.0.
                            val r = gson.fromJson(it, Map::class.java) as? Map<String, Any?>
                            (r?.get("overallScore") as? Double) ?: 0.0
                        } catch (_: Exception) { 0.0 }
                    } ?: 0.0
                )
                database.cloneTemplateDao().insertTemplate(template)
            } catch (e: Exception) {
                Log.w("CloneTemplate", "Extract failed: ${e.message}")
            } finally {
                isExtracting.value = false
            }
        }
    }
}
