/*
 * Turns a list of homework mistakes into personal-library records. Each ErrorItem is rendered as a
 * Markdown note and passed to SedimentationBus with the HOMEWORK_ERROR type, a title built from
 * the subject and knowledge point, and a knowledge-point tag. sedimentErrors first resolves the
 * user id, then writes the records one by one on the IO dispatcher and returns how many the bus
 * reported as successful.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HomeworkErrorSedimentService {

    // Spaced-repetition intervals in days; the first one sets the next review.
    private fun nextReviewTime(from: Long): Long {
        val intervals = listOf(1, 2, 4, 7, 15, 30)
        val idx = 0
        val intervalDays = intervals.getOrElse(idx) { intervals.last() }
        return from + intervalDays * 24 * 60 * 60 * 1000L
    }

    /**
     * The question line is always written. The student answer, correct answer, explanation, error
     * type and knowledge point each appear only when non-blank, and a fixed review-tip footer
     * after a rule closes every note.
     */
    private fun buildMarkdown(r: ErrorItem): String {
        val sb = StringBuilder()
        sb.append("## 错题记录\n\n")
        sb.append("**题目**：${r.questionContent}\n\n")
        if (r.studentAnswer.isNotBlank()) sb.append("**我的答案**：${r.studentAnswer}\n\n")
        if (r.correctAnswer.isNotBlank()) sb.append("**正确答案**：${r.correctAnswer}\n\n")
        if (r.aiExplanation.isNotBlank()) sb.append("**解析**：${r.aiExplanation}\n\n")
        if (r.errorType.isNotBlank()) sb.append("**错误类型**：${r.errorType}\n\n")
        if (r.knowledgePoint.isNotBlank()) sb.append("**知识点**：${r.knowledgePoint}\n\n")
        sb.append("---\n💡 复习建议：理解错题原因，掌握相关知识点，间隔重复巩固记忆")
        return sb.toString()
    }

    /**
     * Returns 0 for an empty list or a user id that cannot be resolved; otherwise it returns the
     * number of results with success set, from 0 to records.size.
     */
    suspend fun sedimentErrors(userId: String, subject: String, records: List<ErrorItem>): Int {
        if (records.isEmpty()) {
            Log.d("HomeworkErrorSediment", "sedimentErrors: no errors to sediment")
            return 0
        }
        // Only a missing backend falls through to the cloud user id; a blank user id does not.
        val resolvedUserId = userId.ifBlank {
            BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        }
        if (resolvedUserId.isBlank()) {
            Log.w("HomeworkErrorSediment", "sedimentErrors: userId is blank")
            return 0
        }
        var successCount = 0
        try {
            withContext(Dispatchers.IO) {
                // Records are written in order, one at a time. The title is trimmed, so a blank
                // knowledgePoint leaves no trailing space after the subject.
                for (r in records) {
                    // Each error goes to the personal knowledge library as an error record.
                    val created = SedimentationBus.sediment(
                        type = SedimentationBus.SedimentType.HOMEWORK_ERROR,
                        title = "错题：$subject ${r.knowledgePoint}".trim(),
                        content = buildMarkdown(r),
                        tags = SedimentTags(knowledgePoint = r.knowledgePoint),
                        userId = resolvedUserId
                    ).success
                    if (created) {
                        successCount++
                    }
                }
            }
            Log.i("HomeworkErrorSediment", "sedimentErrors: completed, success=$successCount/${records.size}")
        } catch (e: Exception) {
            // An exception stops the loop, but records counted before it stay in successCount, so
            // the caller gets a partial count rather than 0.
            Log.e("HomeworkErrorSediment", "sedimentErrors failed: ${e.message}", e)
        }
        return successCount
    }
}
