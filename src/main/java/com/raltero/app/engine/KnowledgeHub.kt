package com.raltero.app.engine

import com.raltero.app.engine.SedimentationBus.SedimentType
import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.KbSearchResult
import kotlin.math.sqrt
import kotlin.coroutines.cancellation.CancellationException

/**
 * 知识库中枢（合并 提取/入知识库/召回/沉淀）
 *
 * Pull pipeline B: Knowledge Hub for conversation context injection.
 *
 * On every conversation turn:
 *  1. Search the Org KB (existing KnowledgeBaseManager) + Personal KB (PersonalKnowledgeService)
 *  2. Perform local hash-vector re-ranking (purely local, no server calls)
 *  3. Merge results and return a formatted context block
 *
 * This enables RAG retrieval augmented generation for conversations
 * using BOTH organizational and personal knowledge bases.
 */
object KnowledgeHub {

    // 本地哈希向量空间分辨率
    private const val DIMENSION = 128

    // 分词分隔符：空白与中英文标点
    private val SPLIT_REGEX = Regex("[\\s\uff0c\u3002\uff01\uff1f\uff1b\uff1a\u3001,.!?;: \"'\u201c\u201d\uff08\uff09()\u3010\u3011\\[\\]\\n]+")

    /**
     * 计算文本的词哈希向量（128 个桶位，按词频累加后归一化）
     */
    private fun toHashVector(text: String): FloatArray {
        val vector = FloatArray(DIMENSION) { 0.0f }
        
        // Splitting can leave empty strings. They, and every one-character token, fail the length
        // filter.
        val words = text.split(SPLIT_REGEX)
            .map { it.trim() }
            .filter { it.length >= 2 }
            
        for (word in words) {
            // Clearing the sign bit keeps the bucket index in 0..127. Distinct words that land in
            // the same bucket count as the same word.
            val hash = (word.lowercase().hashCode() and 0x7FFFFFFF) % DIMENSION
            vector[hash] += 1.0f
        }
        
        // 归一化特征向量，将模长归一为 1，方便余弦相似度计算
        var sumSq = 0.0f
        for (i in 0 until DIMENSION) { sumSq += vector[i] * vector[i] }
        val norm = sqrt(sumSq)
        // Text with no token of length two or more leaves an all-zero vector. It is returned
        // unnormalized, so its dot product with any vector is 0.
        if (norm > 0.0f) {
            for (i in 0 until DIMENSION) {
                vector[i] /= norm
            }
        }
        return vector
    }

    /**
     * 本地混合排序器 (Local Hybrid Re-Ranker)
     * 在本地段执行余弦相似度评定与位置综合加权排序，无需访问服务器。
     */
    private fun rerank(query: String, candidates: List<KbSearchResult>): List<KbSearchResult> {
        if (candidates.isEmpty()) return candidates
        val queryVec = toHashVector(query)
        
        val scored = candidates.mapIndexed { index, result ->
            val textToScore = result.content + " " + result.docTitle
            val chunkVec = toHashVector(textToScore)
            
            // 计算余弦相似度
            var dotProduct = 0.0f
            for (i in 0 until DIMENSION) {
                dotProduct += queryVec[i] * chunkVec[i]
            }
            // 缩放本地相关度分数 to 0.0 ~ 1.0，并加入 0.2 的检索位序加权
            val simScore = (dotProduct + 1.0f) / 2.0f
            // Index is always below size, so the cap never changes it. Example with 4 candidates:
            // index 2 with dot 0.6 scores 0.8*0.8 + 0.5*0.2 = 0.74.
            val finalScore = simScore * 0.8f + (1.0f - (index.coerceAtMost(candidates.size).toFloat() / candidates.size)) * 0.2f
            Pair(result, finalScore)
        }
        
        // sortedByDescending is stable, so tied scores keep their retrieval order.
        return scored.sortedByDescending { it.second }.map { it.first }
    }

    /**
     * Search Org KB + Personal KB, merge, and return context.
     * Returns empty string if admin disabled kb_inject, query is blank, or KBs are empty.
     *
     * @param queryText  The user's current message used as search query
     * @param orgTopK    Max org KB hits (0 = use admin default)
     * @param personalTopK Max personal KB hits (0 = use admin default)
     */
    suspend fun searchContext(
        queryText: String,
        orgTopK: Int,
        personalTopK: Int
    ): String {
        // Admin control: global inject toggle
        if (!AdminConfigManager.kbInjectEnabled) return ""

        val maxLen = AdminConfigManager.kbQueryMaxLen
        // The query is cut to the admin length before the blank check.
        val trimmedQuery = queryText.take(maxLen)
        if (trimmedQuery.isBlank()) return ""

        // Zero or negative top-K values fall back to the admin defaults.
        val org = if (orgTopK > 0) orgTopK else AdminConfigManager.kbOrgTopK
        val personal = if (personalTopK > 0) personalTopK else AdminConfigManager.kbPersonalTopK

        // Search org KB
        val orgContext = try {
            val rawChunks = KnowledgeBaseManager.search(trimmedQuery, topK = org)
            // 本地哈希向量重排
            val reranked = rerank(trimmedQuery, rawChunks)
            KnowledgeBaseManager.formatReferences(reranked)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "org KB search failed: ${e.message}")
            ""
        }

        // Search personal KB
        val personalContext = try {
            // Personal hits are not reranked.
            PersonalKnowledgeService.buildContextForPrompt(trimmedQuery, personal)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) { "" }

        // Merge both contexts with separation
        val parts = listOf(orgContext, personalContext).filter { it.isNotBlank() }
        // Returns "" when both sides are blank.
        return parts.joinToString("\n\n")
    }

    /**
     * A failure comes back as a readable message string instead of an exception, so callers always
     * get text.
     */
    suspend fun extractSummary(text: String): String {
        val engine = UnifiedMultimodalAiService.engine()
        val brief = AdminConfigManager.kbSummaryBriefDefault
        return try {
            engine.summarize(text, brief = brief)
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "extractSummary failed: ${e.message}")
            "概要生成失败：${e.message}"
        }
    }

    suspend fun ingestText(text: String): IngestResult {
        return try {
            KnowledgeIngestion.ingestText(text)
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "ingestText failed: ${e.message}")
            // The third field is left empty on failure.
            IngestResult(false, e.message ?: "入知识库失败", "")
        }
    }

    suspend fun searchContextBlocked(queryText: String): String {
        val p: String? = null
        val recalled = searchContext(queryText, 0, 0)
        // A blank recall gives an empty string, so nothing gets appended.
        if (recalled.isBlank()) return ""
        return "\n\n${p?.let { "$it\n" } ?: ""}$recalled"
    }

    suspend fun sediment(type: SedimentType, title: String, content: String): com.raltero.app.engine.SedimentResult {
        return try {
            SedimentationBus.sediment(type, title, content)
        } catch (e: Exception) {
            Log.w("KnowledgeHub", "sediment failed: ${e.message}")
            // On failure only the message is set.
            com.raltero.app.engine.SedimentResult(e.message ?: "沉淀失败")
        }
    }
}
