package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.DocumentTextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VisitPrepService {

    private const val TAG = "VisitPrepService"

    val gson = Gson()

    suspend fun generateWithAi(): VisitPrepResult? {
        return try {
            // The AI request always throws here, so only the failure path runs.
            val responseText: String = throw NullPointerException()
            if (responseText.isBlank()) return null

            val jsonBlock = DocumentTextUtil.extractJsonBlock(responseText)
            if (jsonBlock.isBlank()) return null

            val jsonObj = gson.fromJson(jsonBlock, JsonObject::class.java)
            parsePrepResult(jsonObj)
        } catch (e: Exception) {
            Log.e(TAG, "generateWithAi failed: ${e.message}", e)
            null
        }
    }

    /**
     * Missing fields become "" or an empty list, so the result is never partly null. An element of
     * the wrong JSON type still throws.
     */
    private fun parsePrepResult(jsonObj: JsonObject): VisitPrepResult {
        val strategyJson = jsonObj.getAsJsonObject("visitStrategy")
        val visitStrategy = VisitStrategy(
            primaryGoal = strategyJson?.get("primaryGoal")?.asString ?: "",
            suggestedRhythm = strategyJson?.get("suggestedRhythm")?.asString ?: "",
            successCriteria = strategyJson?.get("successCriteria")?.asString ?: "",
            secondaryGoals = strategyJson?.getAsJsonArray("secondaryGoals")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList(),
            keyPoints = strategyJson?.getAsJsonArray("keyPoints")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList()
        )

        // Suggestions without script text are dropped, so every kept entry has something to show.
        val scripts = jsonObj.getAsJsonArray("scriptSuggestions")?.map { element ->
            val item = element.asJsonObject
            ScriptSuggestion(
                stage = item.get("stage")?.asString ?: "",
                script = item.get("script")?.asString ?: "",
                purpose = item.get("purpose")?.asString ?: "",
                tips = item.get("tips")?.asString ?: ""
            )
        }?.filter { it.script.isNotBlank() } ?: emptyList()

        val objections = jsonObj.getAsJsonArray("potentialObjections")?.map { element ->
            val item = element.asJsonObject
            ObjectionHandling(
                objection = item.get("objection")?.asString ?: "",
                probability = item.get("probability")?.asString ?: "中",
                responseStrategy = item.get("responseStrategy")?.asString ?: "",
                sampleResponse = item.get("sampleResponse")?.asString ?: ""
            )
        }?.filter { it.objection.isNotBlank() } ?: emptyList()

        return VisitPrepResult(
            visitStrategy = visitStrategy,
            scriptSuggestions = scripts,
            potentialObjections = objections,
            customerFocusAnalysis = jsonObj.get("customerFocusAnalysis")?.asString ?: "",
            summary = jsonObj.get("summary")?.asString ?: ""
        )
    }

    /**
     * Returns "" for blank content, no resolvable user, or any failure, so callers can't tell
     * these apart from having no prior visits.
     */
    suspend fun recallPriorVisit(userId: String, currentContent: String): String {
        if (currentContent.isBlank()) return ""
        val actualUserId = userId.ifBlank {
            BackendFactory.current?.config?.userId ?: CloudService.authToken
        }
        if (actualUserId.isBlank()) return ""
        return try {
            withContext(Dispatchers.IO) {
                searchPriorVisits(currentContent, actualUserId)
            }
        } catch (e: Exception) {
            // Only the message is logged here, without the stack trace.
            Log.e(TAG, "recallPriorVisit failed: ${e.message}")
            ""
        }
    }
}
