/*
 * Builds a summary for one partner group. It loads the messages of up to five of the group's
 * sessions on the IO dispatcher and turns each session into a SessionBrief with a date and a short
 * dialog. It sends the briefs to the engine's summarize, has the view model parse the raw reply,
 * and applies the result to the group. Only replies whose summary is non-blank and free of the
 * failure markers are written to cachePrefs. Any exception on the way is logged and applied to the
 * group as an error instead.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.SessionBrief
import com.raltero.app.engine.summarize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GenerateSummaryForGroupTask(
    private val group: PartnerGroup,
    private val model: CommunicationSummaryViewModel
) {
    suspend fun execute() {
        try {
            val briefs = mutableListOf<SessionBrief>()
            // At most five sessions go into one summary. If the list is empty, first() below
            // throws and the group shows the failure.
            val sessionsToProcess = group.sessions.take(5)
            for (session in sessionsToProcess) {
                val messages = withContext(Dispatchers.IO) {
                    SessionMessagesLoader(model, session).load()
                }
                // Only "professional" and "client" messages count, and take(10) then keeps the
                // first ten of them in the order the loader returned.
                val filtered = messages.filter { it.role == "professional" || it.role == "client" }
                val recent = filtered.take(10)
                val dialog = recent.joinToString("\n", transform = DialogPreviewLabel(session, group))
                // Date takes epoch milliseconds, so a createdAt of 0 would format as 1970-01-01.
                val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(session.createdAt))
                briefs.add(SessionBrief(session.id, session.sceneName, dateStr, dialog))
            }

            val rawResponse = model.engine.summarize(
                partnerLabel = group.partnerLabel,
                proLabel = group.sessions.first().proLabel.ifBlank { "服务方" },
                sessions = briefs
            )

            val parsed = model.parseSummary(rawResponse)
            val summary = parsed.summary

            model.updatePartnerGroup(group.partnerKey, ApplyParsedSummary(parsed))

            if (summary.contains("概要生成失败") || summary.contains("概要解析失败") || summary.isBlank()) {
                Log.w("CommSummaryVM", "Summary is failure/empty, not caching for ${group.partnerKey}")
            } else {
                try {
                    val editor = model.cachePrefs.edit()
                    // The raw response is cached rather than the parsed summary, so anything
                    // reading this key has to parse it again.
                    editor.putString("summary_${group.partnerKey}", rawResponse)
                    editor.putInt("count_${group.partnerKey}", group.sessionCount)
                    // The stored timestamp is the first session's createdAt, or 0 when there are
                    // no sessions.
                    editor.putLong("lastCreated_${group.partnerKey}", group.sessions.firstOrNull()?.createdAt ?: 0L)
                    editor.apply()
                    Log.i("CommSummaryVM", "Cached summary for ${group.partnerKey}")
                } catch (e: Exception) {
                    Log.w("CommSummaryVM", "Failed to cache summary: ${e.message}")
                }
            }
        } catch (e: Exception) {
            Log.e("CommSummaryVM", "Generate summary failed for ${group.partnerKey}: ${e.message}")
            model.updatePartnerGroup(group.partnerKey, ApplySummaryError(e))
        }
    }
}
