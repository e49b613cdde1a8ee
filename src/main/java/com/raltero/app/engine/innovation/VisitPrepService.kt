package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VisitPrepService {

    suspend fun generatePrep(): VisitPrepResult? {
        return try {
            // The backend client's user id takes precedence over CloudService.userId.
            val uid = BackendFactory.client?.apiClient?.userId ?: CloudService.userId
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
        // Any failure during the search yields an empty list instead of propagating.
        return try { withContext(Dispatchers.IO) {
            val knowledgeRepo = com.raltero.app.RalteRoApp.instance.database.personalKnowledgeDao()

            // Search keywords taken from the customer info
            val keywords = mutableListOf<String>()
            // The company is searched before the key needs, so its matches win the de-duplication.
            customerInfo.company?.let { company -> keywords.add(company) }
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
            // At most 3 snippets of up to 150 characters each, in keyword order.
            dedup.values.take(3).toList()
        } } catch (e: Exception) { android.util.Log.w("VisitPrepService", "retrieveRelatedExperience failed: ${e.message}"); emptyList() }
    }

    suspend fun recallPriorVisit(customerNameOrCompany: String, actualUserId: String): String = withContext(Dispatchers.IO) {
        val db = com.raltero.app.RalteRoApp.instance.database
        // The profile lookup key is trimmed, lowercased and cut to 64 characters, while the
        // knowledge search below gets the raw string.
        val profile = db.customerProfileMemoryDao().getByUserAndCompany(actualUserId, customerNameOrCompany.trim().lowercase().take(64))
        val knowledge = db.personalKnowledgeDao().searchItems(actualUserId, customerNameOrCompany).take(3)
        val sections = mutableListOf<String>()
        if (profile != null) sections.add("【历史客户画像】\n${profile.profileText.take(300)}")
        if (knowledge.isNotEmpty()) sections.add("【相关历史知识】\n${knowledge.joinToString("\n") { "• ${it.title}：${it.content.take(120)}" }}")
        // With neither a profile nor knowledge hits the result is an empty string, with no header.
        if (sections.isEmpty()) return@withContext ""
        buildString {
            append("\n\n【上次拜访纪要参考】（默默融入本次预演，不主动提及来源）\n")
            sections.forEach { append(it); append("\n\n") }
        }
    }
}
