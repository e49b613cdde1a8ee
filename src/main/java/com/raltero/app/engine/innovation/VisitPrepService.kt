/*
 * Builds visit-preparation material by parsing a JSON reply into a VisitPrepResult, and gathers
 * prior-visit context and related knowledge from the local database. In generateWithAi, a JSON
 * block is extracted from response text and handed to parsePrepResult. recallPriorVisit resolves a
 * user id and delegates to searchPriorVisits on the IO dispatcher, while retrieveRelatedExperience
 * queries the personal knowledge DAO once per keyword. Each public suspend function catches
 * exceptions, logs them and returns null, an empty string or an empty list instead of throwing.
 */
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
            // A blank extracted block returns null before Gson is invoked.
            if (jsonBlock.isBlank()) return null

            val jsonObj = gson.fromJson(jsonBlock, JsonObject::class.java)
            parsePrepResult(jsonObj)
        } catch (e: Exception) {
            Log.e(TAG, "generateWithAi failed: ${e.message}", e)
            null
        }
    }

    /**
     * Fields are read leniently, so a missing key, object or array becomes an empty string or
     * list. A value of the wrong JSON type throws, and the catch in generateWithAi turns that into
     * null.
     */
    private fun parsePrepResult(jsonObj: JsonObject): VisitPrepResult {
        val strategyJson = jsonObj.getAsJsonObject("visitStrategy")
        val visitStrategy = VisitStrategy(
            strategyJson?.get("primaryGoal")?.asString ?: "",
            strategyJson?.get("suggestedRhythm")?.asString ?: "",
            strategyJson?.get("successCriteria")?.asString ?: "",
            strategyJson?.getAsJsonArray("secondaryGoals")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList<String>(),
            strategyJson?.getAsJsonArray("keyPoints")?.map { it.asString }?.filter { it.isNotBlank() } ?: emptyList<String>()
        )

        val scripts = jsonObj.getAsJsonArray("scriptSuggestions")?.map { element ->
            val item = element.asJsonObject
            ScriptSuggestion(
                item.get("stage")?.asString ?: "",
                item.get("script")?.asString ?: "",
                item.get("purpose")?.asString ?: "",
                item.get("tips")?.asString ?: ""
            )
        }?.filter { it.script.isNotBlank() } ?: emptyList()

        val objections = jsonObj.getAsJsonArray("potentialObjections")?.map { element ->
            val item = element.asJsonObject
            ObjectionHandling(
                item.get("objection")?.asString ?: "",
                item.get("probability")?.asString ?: "中",
                item.get("responseStrategy")?.asString ?: "",
                item.get("sampleResponse")?.asString ?: ""
            )
        }?.filter { it.objection.isNotBlank() } ?: emptyList()

        return VisitPrepResult(
            visitStrategy,
            scripts,
            objections,
            jsonObj.get("customerFocusAnalysis")?.asString ?: "",
            jsonObj.get("summary")?.asString ?: ""
        )
    }

    suspend fun recallPriorVisit(userId: String, currentContent: String): String {
        // Blank content means there is nothing to recall, so no user lookup or query is made.
        if (currentContent.isBlank()) return ""
        // A blank userId falls back to the backend client's id, then to CloudService's id. If the
        // result is still blank, the method returns an empty string.
        val actualUserId = userId.ifBlank {
            BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        }
        if (actualUserId.isBlank()) return ""
        return try {
            withContext(Dispatchers.IO) {
                searchPriorVisits(currentContent, actualUserId)
            }
        } catch (e: Exception) {
            Log.e(TAG, "recallPriorVisit failed: ${e.message}")
            ""
        }
    }

    suspend fun generatePrep(): VisitPrepResult? {
        return try {
            val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            // This uses the same id fallback as recallPriorVisit, but with no caller-supplied id;
            // a blank id returns null with a warning.
            if (uid.isBlank()) {
                Log.w("VisitPrepService", "generatePrep: userId is blank")
                return null
            }
            throw NullPointerException()
        } catch (e: Exception) {
            android.util.Log.w("VisitPrepService", "generatePrep failed: ${e.message}", e)
            null
        }
    }

    suspend fun retrieveRelatedExperience(customerInfo: InnovationContract, userId: String): List<String> {
        return try { withContext(Dispatchers.IO) {
            val knowledgeRepo = com.raltero.app.RalteRoApp.instance.database.personalKnowledgeDao()

            // Search keywords taken from the customer info
            val keywords = mutableListOf<String>()
            customerInfo.company?.let { company -> keywords.add(company) }
            // The company comes first, so its matches take priority over the key needs.
            keywords.addAll(customerInfo.keyNeeds)

            // Results are de-duplicated by item id, keeping the first match
            val dedup = linkedMapOf<String, String>()
            keywords.forEach { keyword ->
                val relatedItems = knowledgeRepo.searchItems(userId, keyword)
                relatedItems.forEach { item ->
                    if (!dedup.containsKey(item.id)) {
                        dedup[item.id] = item.content.take(150)
                    }
                }
            }
            dedup.values.take(3).toList()
        } } catch (e: Exception) { android.util.Log.w("VisitPrepService", "retrieveRelatedExperience failed: ${e.message}"); emptyList() }
    }

    private suspend fun searchPriorVisits(customerNameOrCompany: String, actualUserId: String): String = withContext(Dispatchers.IO) {
        val db = com.raltero.app.RalteRoApp.instance.database
        // The profile key is the content trimmed, lower-cased and cut to 64 characters, so "  Acme
        // Ltd " is looked up as "acme ltd". The knowledge search receives the untouched text.
        val profile = db.customerProfileMemoryDao().getByUserAndCompany(actualUserId, customerNameOrCompany.trim().lowercase().take(64))
        val knowledge = db.personalKnowledgeDao().searchItems(actualUserId, customerNameOrCompany).take(3)
        val sections = mutableListOf<String>()
        if (profile != null) sections.add("【历史客户画像】\n${profile.profileText.take(300)}")
        if (knowledge.isNotEmpty()) sections.add("【相关历史知识】\n${knowledge.joinToString("\n") { "• ${it.title}：${it.content.take(120)}" }}")
        // With neither a profile nor knowledge, an empty string is returned, so callers append
        // nothing.
        if (sections.isEmpty()) return@withContext ""
        // The fixed header is followed by each section and a blank line, with profile text capped
        // at 300 characters and each knowledge item at 120.
        buildString {
            append("\n\n【上次拜访纪要参考】（默默融入本次预演，不主动提及来源）\n")
            sections.forEach { append(it); append("\n\n") }
        }
    }
}
