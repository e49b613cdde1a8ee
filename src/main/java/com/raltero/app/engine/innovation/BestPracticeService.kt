/*
 * Turns a practice-review JSON string into a Markdown best-practice report, and wraps two
 * user-scoped calls for marking and searching best practices. extractFromPracticeReview parses the
 * JSON with Gson, reads optional fields with empty defaults, and assembles the report plus a
 * BestPracticeInfo, returning null on blank or unparseable input. The two suspend functions
 * resolve a user id, return false or an empty list when none is found, and run their block helpers
 * on Dispatchers.IO, logging any exception and returning that same fallback.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BestPracticeService {

    fun extractFromPracticeReview(
        durationSeconds: Int,
        reviewJson: String,
        sceneName: String
    ): BestPracticeInfo? {
        // Blank input returns null before Gson is ever called.
        if (reviewJson.isBlank()) return null
        return try {
            val json = Gson().fromJson(reviewJson, JsonObject::class.java)
            // The review's overallScore; a missing one becomes 0.0, which then fails the
            // score >= 7.5 test in sedimentBestPractice.
            val score = json?.get("overallScore")?.asDouble ?: 0.0
            val summary = json?.get("summary")?.asString ?: ""
            val strengths = json?.getAsJsonArray("strengths")?.map { it.asString } ?: emptyList()
            val improvements = json?.getAsJsonArray("improvements")?.map { it.asString } ?: emptyList()
            // Each moment becomes "role: content", and entries of 10 characters or fewer are
            // dropped. For example, role "A" with content "hi" gives "A: hi" (5 characters) and is
            // discarded, and a moment missing both fields gives ": ".
            val keyMoments = json?.getAsJsonArray("keyMoments")?.map { moment ->
                val momentJson = moment.asJsonObject
                val role = momentJson.get("role")?.asString ?: ""
                val content = momentJson.get("content")?.asString ?: ""
                "$role: $content"
            }?.filter { it.length > 10 } ?: emptyList()

            val bestPracticeContent = buildString {
                appendLine("## 最佳实践报告")
                appendLine()
                appendLine("**场景**：$sceneName")
                appendLine()
                // The score prints as a Double, so an overallScore of 8 appears as "8.0 / 10".
                appendLine("**评分**：$score / 10")
                appendLine()
                if (summary.isNotBlank()) {
                    appendLine("**总结**：$summary")
                    appendLine()
                }
                if (strengths.isNotEmpty()) {
                    appendLine("### 亮点")
                    appendLine()
                    strengths.forEach { s ->
                        appendLine("- $s")
                    }
                    appendLine()
                }
                if (keyMoments.isNotEmpty()) {
                    appendLine("### 关键话术")
                    appendLine()
                    // Only the first five surviving moments go into the report.
                    keyMoments.take(5).forEach { m ->
                        appendLine("- $m")
                    }
                    appendLine()
                }
                if (improvements.isNotEmpty()) {
                    appendLine("### 改进点")
                    appendLine()
                    improvements.forEach { i ->
                        appendLine("- $i")
                    }
                    appendLine()
                }
            }

            // The key moments exist only inside content, because this constructor call has no
            // separate field for them.
            BestPracticeInfo(
                title = "$sceneName 最佳实践",
                content = bestPracticeContent,
                sceneName = sceneName,
                score = score,
                strengths = strengths,
                improvements = improvements,
                durationSeconds = durationSeconds
            )
        } catch (e: Exception) {
            // Any parse or type error, such as a non-numeric overallScore, ends up here.
            Log.e("BestPracticeService", "extractFromPracticeReview failed: ${e.message}", e)
            null
        }
    }

    suspend fun markAsBestPractice(
        content: String,
        userId: String
    ): Boolean {
        // A non-blank userId is used as given. Only a blank one falls back to the backend's
        // apiClient userId and then to CloudService.userId.
        val uid = userId.ifBlank { BackendFactory.backend?.apiClient?.userId ?: CloudService.userId }
        if (uid.isBlank()) return false
        return try {
            // An exception thrown inside withContext reaches the catch below, so callers get false
            // rather than an exception.
            withContext(Dispatchers.IO) {
                markAsBestPracticeBlock(uid, content)
            }
        } catch (e: Exception) {
            Log.e("BestPracticeService", "markAsBestPractice failed: ${e.message}", e)
            false
        }
    }

    suspend fun searchBestPractices(
        limit: Int,
        query: String,
        userId: String
    ): List<PersonalKnowledgeItem> {
        // The id is resolved the same way as in markAsBestPractice.
        val uid = userId.ifBlank { BackendFactory.backend?.apiClient?.userId ?: CloudService.userId }
        if (uid.isBlank()) return emptyList()
        return try {
            withContext(Dispatchers.IO) {
                // limit is passed last here, although it is this function's first parameter.
                searchBestPracticesBlock(uid, query, limit)
            }
        } catch (e: Exception) {
            Log.e("BestPracticeService", "searchBestPractices failed: ${e.message}", e)
            emptyList()
        }
    }
}
