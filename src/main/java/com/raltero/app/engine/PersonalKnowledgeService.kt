/*
 * Finds a user's personal knowledge items that relate to a query and turns them into a text block
 * for a prompt. retrieve gets up to three keywords from extractKeywords and collects candidates
 * through a keyword search in the DAO. It then ranks each candidate by a weighted mix of vector
 * similarity from computeEmbedding, keyword hits, recency and access count. buildContextForPrompt
 * calls retrieve and renders the top items as numbered entries. The other methods wrap single DAO
 * calls, and every database access goes through RalteRoApp.instance.
 */
package com.raltero.app.engine

import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.backend.BackendFactory
import org.json.JSONArray
import kotlin.math.sqrt

/**
 * 个人知识库服务。
 *
 * 提供归档/取消归档操作以及未归档条目的查询，出错时静默忽略。
 */
object PersonalKnowledgeService {

    /**
     * extractKeywords uses these stop words in two ways: it drops short segments that equal one,
     * and it cuts long segments wherever one occurs.
     */
    private val STOP_WORDS = setOf(
        "我们", "你们", "他们", "这个", "那个", "这些", "那些", "什么", "怎么", "为什么",
        "一个", "一下", "已经", "可以", "需要", "应该", "但是", "而且", "或者", "如果",
        "因为", "所以", "然后", "还有", "以及", "自己", "请问", "还是", "就是", "可能",
        "没有", "不是", "的", "了", "吧", "呢", "吗", "很", "要", "和", "与", "及", "等"
    )

    // Hashed bag-of-words vector, L2-normalized
    fun computeEmbedding(text: String): FloatArray {
        // Tokens are hashed into 128 buckets, and tokens that collide add to the same bucket. Text
        // with no 2-character token gives a zero vector, because the normalization step skips
        // division when the norm is 0.
        val dim = 128
        val freq = FloatArray(dim)
        // Splits only on whitespace and punctuation, so a run of Chinese characters with no
        // separators becomes one token.
        val tokens = text.split(Regex("[\\s，。！？；：、,.!?;: \"'“”（）()【】\\[\\]\\n]+"))
            .filter { it.isNotBlank() && it.length >= 2 }
        for (t in tokens) {
            // Masking with 0x7fffffff clears the sign bit, so the modulo always lands in 0..127.
            val hash = (t.lowercase().hashCode().let { incoming -> incoming and 0x7fffffff }) % dim
            freq[hash] += 1f
        }
        var norm = 0f
        // Example: counts 2 and 1 in two buckets give a norm of sqrt(5), so the values become
        // about 0.894 and 0.447.
        for (i in freq.indices) norm += freq[i] * freq[i]
        norm = sqrt(norm)
        if (norm > 0f) for (i in freq.indices) freq[i] /= norm
        return freq
    }

    fun extractKeywords(query: String): List<String> {
        if (query.isBlank()) return emptyList()
        val segments = query.split(Regex("[\\s，。！？；：、,.!?;: \"'“”（）()【】\\[\\]\\n]+"))
            .map { it.trim() }.filter { it.length >= 2 }
        val keywords = mutableSetOf<String>()
        for (seg in segments) {
            // Segments of up to 6 characters are kept whole unless the whole segment is a stop
            // word.
            if (seg.length <= 6) {
                if (seg !in STOP_WORDS) keywords.add(seg)
            } else {
                // Long segments are cut at stop words into shorter chunks
                var remaining = seg
                // Longest stop words are replaced first, so a longer stop word is removed whole
                // before a shorter one inside it can split it.
                for (sw in STOP_WORDS.sortedByDescending { it.length }) {
                    remaining = remaining.replace(sw, "\u0001")
                }
                for (chunk in remaining.split("\u0001")) {
                    val c = chunk.trim()
                    if (c.length >= 2) {
                        // Chunks of 2 to 4 characters are kept as they are. Longer chunks add only
                        // their first two and last two characters.
                        if (c.length <= 4) { keywords.add(c); continue }
                        keywords.add(c.take(2))
                        keywords.add(c.takeLast(2))
                    }
                }
            }
            // One long segment can push the set past three, and take(3) then keeps the first three
            // in insertion order. Duplicates collapse in the set.
            if (keywords.size >= 3) break
        }
        return keywords.take(3)
    }

    /**
     * Returns an empty list for a blank query or a blank user id. Any exception is logged and also
     * yields an empty list.
     */
    suspend fun retrieve(query: String, topK: Int): List<PersonalKnowledgeItem> {
        if (query.isBlank()) return emptyList()
        return try {
            val app = RalteRoApp.instance
            val dao = app.database.personalKnowledgeDao()
            // The backend client's user id takes priority, and CloudService.userId is used when
            // that is missing.
            val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            if (userId.isBlank()) return emptyList()

            val keywords = extractKeywords(query)
            val queryVec = computeEmbedding(query)
            val now = System.currentTimeMillis()

            val candidates = mutableMapOf<String, PersonalKnowledgeItem>()
            if (keywords.isNotEmpty()) {
                for (kw in keywords) {
                    // Candidates are keyed by id, so an item that matches several keywords is
                    // scored only once.
                    dao.searchItemsActive(userId, kw).forEach { candidates[it.id] = it }
                }
            }
            // With no keywords or no hits, the first `topK` non-archived items in DAO order are
            // scored instead.
            if (candidates.isEmpty()) {
                 dao.getItemsListForUser(userId).filter { !it.archived }.take(topK).forEach { candidates[it.id] = it }
            }

            // Score: 50% similarity, 30% keyword hits, 10% recency, 10% access count
            val scored = candidates.values.map { item ->
                val kwMatches = keywords.count { kw -> item.title.contains(kw, true) || item.content.contains(kw, true) }
                // A stored embedding is parsed from a JSON array. If it cannot be parsed, the
                // vector is computed from the title and content instead.
                val vec = if (item.embedding.isNotBlank()) {
                    try { 
                        JSONArray(item.embedding).let { arr ->
                            FloatArray(arr.length()) { idx -> arr.optDouble(idx, 0.0).toFloat() }
                        } 
                    } catch (_: Exception) { null }
                } else null
                val embedding = vec ?: computeEmbedding("${item.title}\n${item.content}")
                var dot = 0f
                for (i in queryVec.indices) dot += queryVec[i] * embedding[i]
                // Maps a dot product in [-1, 1] onto [0, 1].
                val sim = (dot + 1f) / 2f
                // An updatedAt in the future is clamped to 0 days old.
                val daysSince = ((now - item.updatedAt).coerceAtLeast(0L)) / (24f * 60f * 60f * 1000f)
                // Recency halves every 30 days: 0 days gives 1.0, 30 days gives 0.5 and 60 days
                // gives 0.25.
                val recency = Math.pow(0.5, (daysSince / 30f).toDouble()).toFloat()
                val accessScore = (item.accessCount.coerceAtMost(20)) / 20f
                // Example: sim 0.8, two keyword hits, 30 days old and 10 accesses give 0.4 + 0.2 +
                // 0.05 + 0.05 = 0.7.
                Pair(item, 0.5f * sim + 0.3f * (kwMatches.coerceAtMost(3) / 3f) + 0.1f * recency + 0.1f * accessScore)
            }

            // topK is applied only after ranking, so the DAO's result order does not decide which
            // items are returned.
            scored.sortedByDescending { it.second }.take(topK).map { it.first }
        } catch (e: Exception) {
            android.util.Log.e("PersonalKnowledgeService", "retrieve failed: ${e.message}")
            emptyList()
        }
    }

    suspend fun buildContextForPrompt(query: String, maxRecords: Int): String {
        val items = retrieve(query, maxRecords)
        // An empty string tells callers there is no context to add.
        if (items.isEmpty()) return ""
        val sb = StringBuilder()
        sb.appendLine("【个人知识库参考】（来自用户过往会话的沉淀，可用于理解背景与用户意图）")
        // Each entry is written as "[n] kind·speaker", then the content and a blank line. The
        // final trim removes the last blank line.
        items.forEachIndexed { idx, item ->
            sb.append("[").append(idx + 1).append("] ").append(item.kindEnum.displayName)
            if (item.speakerName.isNotBlank()) sb.append("·").append(item.speakerName)
            sb.appendLine()
            sb.appendLine(item.content)
            sb.appendLine()
        }
        return sb.toString().trim()
    }

    /** 归档指定知识条目。 */
    suspend fun archive(id: String) {
        try {
            val db = RalteRoApp.instance.database
            db.personalKnowledgeDao().archiveItem(id)
        } catch (e: Exception) {
        }
    }

    /** 取消归档，将条目重新激活。 */
    suspend fun unarchive(id: String) {
        try {
            val db = RalteRoApp.instance.database
            db.personalKnowledgeDao().unarchiveItem(id)
        } catch (e: Exception) {
        }
    }

    /** 查询当前激活（未归档）的知识条目列表，出错时返回空列表。 */
    suspend fun listActive(userId: String): List<PersonalKnowledgeItem> {
        return try {
            val db = RalteRoApp.instance.database
            // Archived items are filtered out in memory after the full list for the user is
            // loaded.
            db.personalKnowledgeDao().getItemsListForUser(userId)
                .filter { !it.archived }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
