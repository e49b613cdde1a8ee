/*
 * Turns a list of transcript messages into to-do, key-point and quoted-term knowledge items. Each
 * usable message is split into sentence segments, and each segment is classified by keyword
 * matching. The text is then stripped of lead-in words, shortened and prefixed to form the item
 * title. One `seen` set is shared across the whole call, so titles are never repeated, even across
 * messages or between kinds. Every item added is checked against `config.maxItemsPerSession`.
 */
package com.raltero.app.engine

import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.Message
import com.raltero.app.data.PersonalKnowledgeItem
import java.util.UUID

/**
 * 从转录片段中抽取个人知识项。
 */
class KnowledgeExtractor {

    val config = SessionConfig()

    companion object {
        val todoKeywords = listOf(
            "待办", "需要", "记得", "别忘了", "别忘", "下次", "跟进", "尽快", "务必", "稍后",
            "提醒", "安排", "准备", "确认一下", "核实", "回访", "打电话", "联系", "发给我", "发一下",
            "整理", "汇总", "提交", "审批", "约一下", "定下来", "落实"
        )

        val keyPointKeywords = listOf(
            "重点是", "重点", "关键是", "关键在", "注意", "核心", "重要", "记住", "要点",
            "一定要", "必须", "千万", "特别提醒", "强调的是", "强调"
        )

        // Backslashes are escaped first so that the backslashes added by later replacements are
        // not doubled; newlines become spaces rather than `\n`.
        fun escapeJson(s: String): String =
            s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", " ").replace("\r", "\\r").replace("\t", "\\t")

        /** 去掉句首连续出现的待办/要点引导词 */
        fun stripLeadingKeywords(text: String, keywords: List<String>): String {
            var t = text
            var changed = true
            // Passes repeat until one removes nothing, and each pass tries the keywords in list
            // order, so content words can be stripped too: "记得尽快提交报告" loses "记得", then "尽快", then
            // "提交", leaving "报告".
            while (changed) {
                changed = false
                for (k in keywords) {
                    if (t.startsWith(k)) {
                        t = t.removePrefix(k).trim()
                        changed = true
                    }
                }
            }
            return t
        }
    }

    fun extractItems(
        messages: List<Message>,
        userId: String,
        sessionId: String,
        speakerLabelLookup: (String) -> String?,
    ): List<PersonalKnowledgeItem> {
        if (messages.isEmpty()) return emptyList()
        val out = mutableListOf<PersonalKnowledgeItem>()
        // Insertion-ordered set of titles already emitted; term titles carry the "术语：" prefix, so
        // they share this set with to-do and key-point titles.
        val seen = linkedSetOf<String>()
        for (msg in messages) {
            if (msg.content.isBlank() || msg.role == "suggestion") continue
            if (msg.role == "interim" || msg.role == "pending") continue
            val label = speakerLabelLookup(msg.speakerId)?.takeIf { it.isNotBlank() }.orEmpty()
            // Built once per message and attached to every item from it; `time` is written
            // unquoted and the text is cut to 80 characters.
            val sourceMeta = """{"sessionId":"${escapeJson(msg.sessionId)}","role":"${escapeJson(msg.role)}","speakerId":"${escapeJson(msg.speakerId)}","time":${msg.time},"text":"${escapeJson(msg.content.take(80))}"}"""
            // Segments shorter than 4 characters after trimming are dropped, e.g. "记得。" yields
            // "记得" (2 characters) and produces nothing.
            val segments = msg.content.split(Regex("[。！？!?；;\\n]")).map { it.trim() }.filter { it.length >= 4 }
            for (seg in segments) {
                // This `break` only leaves the segment loop; the quoted-term step below checks the
                // same cap.
                if (out.size >= config.maxItemsPerSession) break
                val kind = when {
                    todoKeywords.any { seg.contains(it) } -> KnowledgeItemKind.TODO
                    keyPointKeywords.any { seg.contains(it) } -> KnowledgeItemKind.KEY_POINT
                    else -> KnowledgeItemKind.OTHER
                }
                if (kind == KnowledgeItemKind.OTHER) continue
                // Also trims ASCII periods, which the split regex does not split on.
                var raw = seg.trim('。', '！', '？', '.', '!', '?', ' ', '\t')
                raw = when (kind) {
                    KnowledgeItemKind.TODO -> stripLeadingKeywords(raw, todoKeywords).trim()
                    KnowledgeItemKind.KEY_POINT -> stripLeadingKeywords(raw, keyPointKeywords).trim()
                    else -> raw
                }
                // Applied after keyword stripping: a 30-character remainder becomes 24 characters
                // plus "…".
                if (raw.length > 24) raw = raw.take(24) + "…"
                val summary = when (kind) {
                    KnowledgeItemKind.TODO -> "待办：$raw"
                    KnowledgeItemKind.KEY_POINT -> "要点：$raw"
                    else -> raw
                }
                if (summary.isBlank()) continue
                // Two segments whose shortened titles match collapse into one item even if their
                // full text differs.
                if (!seen.add(summary)) continue
                // `content` keeps the unstripped segment, capped by `config.maxContentLength`,
                // while `title` holds the shortened summary.
                out.add(
                    PersonalKnowledgeItem(
                        id = "pk_${UUID.randomUUID()}",
                        userId = userId,
                        sessionId = sessionId,
                        kind = kind.code,
                        title = summary,
                        content = seg.take(config.maxContentLength),
                        speakerId = msg.speakerId,
                        speakerName = label,
                        sourceJson = sourceMeta,
                    ),
                )
            }
            if (config.extractQuotedTerms) {
                val quoted = mutableListOf<String>()
                // Curly-quoted matches are collected before straight-quoted ones; each inner text
                // must be 2–20 characters containing no closing quote.
                Regex("“([^”]{2,20})”").findAll(msg.content).forEach { m ->
                    val t = m.groupValues[1].trim()
                    if (t.isNotBlank()) quoted.add(t)
                }
                Regex("\"([^\"]{2,20})\"").findAll(msg.content).forEach { m ->
                    val t = m.groupValues[1].trim()
                    if (t.isNotBlank()) quoted.add(t)
                }
                // After removing duplicates, at most 8 quoted terms per message are considered.
                for (q in quoted.distinct().take(8)) {
                    if (out.size >= config.maxItemsPerSession) break
                    if (q.isBlank() || !seen.add("术语：$q")) continue
                    out.add(
                        PersonalKnowledgeItem(
                            id = "pk_${UUID.randomUUID()}",
                            userId = userId,
                            sessionId = sessionId,
                            kind = KnowledgeItemKind.TERM.code,
                            title = "术语：$q",
                            content = q.take(config.maxContentLength),
                            speakerId = msg.speakerId,
                            speakerName = label,
                            sourceJson = sourceMeta,
                        ),
                    )
                }
            }
        }
        return out
    }
}
