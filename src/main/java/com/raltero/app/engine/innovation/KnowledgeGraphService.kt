/*
 * Keeps a small knowledge graph over sales-training entities. Entity extraction and query-based
 * recall go to remote requests. Recommendations are built locally from knowledge points in the
 * same chapter, read from the database. recommendKnowledgePoints loads one point, recallRelated
 * ranks the other points in its chapter using inferRelations, and buildRecallText formats the
 * result as a text block. inferRelations scores every entity pair by word-set Jaccard similarity
 * and picks a relation type from the two entity types. The object holds no mutable state, and the
 * remote calls and inferRelations log failures and return empty results rather than throwing.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 知识图谱服务
 *
 * 维护实体间的语义关联关系；基于关联关系实现实体间信息的召回。
 *
 * 功能：
 * 1. 实体提取（extractEntities）
 * 2. 知识点推荐（recommendKnowledgePoints）
 * 3. 关联召回（relatedRecall）
 * 4. 本地关联推断（inferRelations）
 */
object KnowledgeGraphService {

    /** 实体类型 */
    enum class EntityType(val displayName: String) {
        /**
         * displayName is the label buildRecallText prints in parentheses after each entity's name.
         */
        CUSTOMER("客户"),
        SCRIPT("话术"),
        KNOWLEDGE_POINT("知识点"),
        ERROR("错题"),
        SCENE("场景"),
        ABILITY("能力"),
        COLLEAGUE("同事"),
        UNKNOWN("未知")
    }

    /** 关系类型 */
    enum class RelationType(val displayName: String) {
        /**
         * displayName is printed as the relation label in recall text; RELATED_TO's label is the
         * same text used as the fallback when no relation links two entities.
         */
        USED_IN("用于"),
        CAUSED_BY("导致"),
        BELONGS_TO("属于"),
        SIMILAR_TO("相似"),
        RELATED_TO("相关")
    }

    /** 同章节的其他知识点作为关联实体：有推断关系的按权重在前，最多 maxRelated 个 */
    private suspend fun recallRelated(
        kp: SyncKnowledgePoint,
        db: AppDatabase,
        maxRelated: Int,
        target: KnowledgeEntity
    ): RelatedRecallResult {
        // Candidates are the other points of the same chapter, each with its definition cut to 150
        // characters as content, the same cut applied to the target.
        val candidates = db.syncKnowledgePointDao().getPointsByChapterSync(kp.chapterId)
            .filter { it.id != kp.id }
            .map { KnowledgeEntity(it.id, it.title, EntityType.KNOWLEDGE_POINT, it.definition.take(150), it.id) }
        // The target is placed first, and inferRelations always makes the earlier entity the
        // source, so keeping sourceId == target.id retains exactly the pairs that involve the
        // target.
        val relations = inferRelations(listOf(target) + candidates).filter { it.sourceId == target.id }
        val weightById = relations.associate { it.targetId to it.weight }
        // Candidates without a relation score 0.0, and sortedByDescending is stable, so ties keep
        // DAO order. Example: weights 0.5, none and 0.4 are ordered 0.5, 0.4, none before
        // take(maxRelated).
        val related = candidates.sortedByDescending { weightById[it.id] ?: 0.0 }.take(maxRelated)
        return RelatedRecallResult(target, related, relations, buildRecallText(target, related, relations))
    }

    /**
     * 实体提取 — token 为空时回退到当前后端或云端的令牌
     *
     * 返回 List<KnowledgeEntity>，失败返回 emptyList()
     */
    suspend fun extractEntities(
        token: String,
        maxEntities: Int
    ): List<KnowledgeEntity> {
        var authToken = token
        // A blank argument is replaced by the backend client's token, or by the cloud token when
        // there is no backend client or its token is null.
        if (authToken.isBlank()) {
            authToken = BackendFactory.backend?.apiClient?.accessToken ?: CloudService.authToken
        }
        // With no usable token the request is skipped and nothing is logged.
        if (authToken.isBlank()) return emptyList()

        return try {
            withContext(Dispatchers.IO) {
                requestEntities(authToken, maxEntities)
            }
        } catch (e: Exception) {
            Log.e("KnowledgeGraph", "extractEntities failed: ${e.message}", e)
            emptyList()
        }
    }

    /**
     * 知识点推荐 — 根据知识点 ID 从 DB 读取目标知识点，并查询相关实体
     *
     * 返回 RelatedRecallResult；知识点不存在时目标为空
     */
    suspend fun recommendKnowledgePoints(
        knowledgePointId: String,
        db: AppDatabase,
        maxRelated: Int
    ): RelatedRecallResult {
        // This lookup runs on the caller's dispatcher and outside the try, so only the chapter
        // query and inference below fall back on failure.
        val kp = db.syncKnowledgePointDao().getById(knowledgePointId)
            ?: return RelatedRecallResult(null, emptyList(), emptyList(), "")

        val target = KnowledgeEntity(
            kp.id,
            kp.title,
            EntityType.KNOWLEDGE_POINT,
            kp.definition.take(150),
            kp.id
        )

        return try {
            withContext(Dispatchers.IO) {
                recallRelated(kp, db, maxRelated, target)
            }
        } catch (e: Exception) {
            Log.e("KnowledgeGraph", "recommendKnowledgePoints failed: ${e.message}", e)
            // On failure the caller still gets the target entity, but with no related entities, no
            // relations and no text.
            RelatedRecallResult(target, emptyList(), emptyList(), "")
        }
    }

    /**
     * 关联召回 — 根据查询内容召回相关实体；token 为空时回退到当前后端或云端的令牌
     */
    suspend fun relatedRecall(
        query: String,
        token: String,
        maxRelated: Int,
        entityType: EntityType?
    ): RelatedRecallResult {
        // A blank query returns before any token lookup.
        if (query.isBlank()) return RelatedRecallResult(null, emptyList(), emptyList(), "")

        val authToken = if (token.isBlank()) {
            BackendFactory.backend?.apiClient?.accessToken ?: CloudService.authToken
        } else {
            token
        }
        if (authToken.isBlank()) return RelatedRecallResult(null, emptyList(), emptyList(), "")

        return try {
            withContext(Dispatchers.IO) {
                requestRelatedRecall(authToken, query, maxRelated, entityType)
            }
        } catch (e: Exception) {
            Log.e("KnowledgeGraph", "relatedRecall failed: ${e.message}", e)
            RelatedRecallResult(null, emptyList(), emptyList(), "")
        }
    }

    /** 将目标实体、最多 5 个关联实体及其关系格式化为召回文本 */
    internal fun buildRecallText(
        target: KnowledgeEntity,
        related: List<KnowledgeEntity>,
        relations: List<EntityRelation>
    ): String {
        val sb = StringBuilder("\n\n===== 【知识图谱关联召回】=====\n\n### 目标实体\n\n")
        sb.append("**${target.name}**（${target.type.displayName}）\n\n")
        // Target content is cut to 150 characters here and related content to 100, whatever cut
        // was applied when the entities were built.
        if (!target.content.isBlank()) {
            sb.append(target.content.take(150) + "\n\n")
        }
        if (related.isNotEmpty()) {
            sb.append("### 关联实体\n\n")
            // Only the first five related entities are printed, even when maxRelated is larger.
            for (entity in related.take(5)) {
                // Relations match in either direction and the first match wins, so a pair listed
                // twice shows only its earliest relation.
                val relation = relations.firstOrNull {
                    (it.sourceId == target.id && it.targetId == entity.id) ||
                        (it.sourceId == entity.id && it.targetId == target.id)
                }
                val relationName = relation?.relationType?.displayName ?: "相关"
                sb.append("- **${entity.name}**（${entity.type.displayName}）- $relationName\n")
                if (!entity.content.isBlank()) {
                    sb.append("  " + entity.content.take(100) + "\n")
                }
            }
            sb.append("\n")
        }
        sb.append("===== 【召回结束】=====\n\n")
        return sb.toString()
    }

    // ─────────────────── 本地关联推断 ───────────────────

    /** 本地三元组关联推断 (不调任何 API) */
    fun inferRelations(entities: List<KnowledgeEntity>): List<EntityRelation> {
        if (entities.size < 2) return emptyList()
        val relations = mutableListOf<EntityRelation>()
        try {
            // Each unordered pair is compared once, which is quadratic in the entity count; the
            // lower-index entity becomes the source and the similarity becomes the weight.
            for (i in 0 until entities.size) {
                for (j in i + 1 until entities.size) {
                    val a = entities[i]
                    val b = entities[j]
                    val sim = textSimilarity(a.content, b.content)
                    // The threshold is strict: a similarity of exactly 0.3 creates no relation.
                    if (sim > 0.3) {
                        val relType = inferRelationType(a.type, b.type)
                        relations.add(
                            EntityRelation(
                                a.id,
                                b.id,
                                relType,
                                sim,
                                "${a.name} ${relType.displayName} ${b.name}"
                            )
                        )
                    }
                }
            }
            Log.i("KnowledgeGraph", "inferRelations: inferred ${relations.size} relations from ${entities.size} entities")
        } catch (e: Exception) {
            // A failure partway through the loop returns the relations collected so far, not an
            // empty list.
            Log.e("KnowledgeGraph", "inferRelations failed: ${e.message}", e)
        }
        return relations
    }

    /** Jaccard 文本相似度 */
    private fun textSimilarity(a: String, b: String): Double {
        if (a.isBlank() || b.isBlank()) return 0.0
        try {
            // Text is split on whitespace and Chinese or ASCII punctuation, and tokens shorter
            // than two characters are dropped, so Chinese text without punctuation stays one long
            // token. Example: token sets {AB, CD, EF} and {CD, EF, GH} share 2 of 4 distinct
            // tokens, giving 0.5.
            val wordsA = a.split(Regex("[\\s,，。.！!？?；;：:、]+")).filter { it.length >= 2 }.toSet()
            val wordsB = b.split(Regex("[\\s,，。.！!？?；;：:、]+")).filter { it.length >= 2 }.toSet()
            if (wordsA.isEmpty() || wordsB.isEmpty()) return 0.0
            val intersection = wordsA.intersect(wordsB).size
            val union = (wordsA + wordsB).size
            return if (union > 0) intersection.toDouble() / union else 0.0
        } catch (_: Exception) {
            return 0.0
        }
    }

    /** 根据实体类型推断关系类型 */
    private fun inferRelationType(a: EntityType, b: EntityType): RelationType {
        return when {
            (a == EntityType.CUSTOMER && b == EntityType.SCRIPT) -> RelationType.USED_IN
            (a == EntityType.SCRIPT && b == EntityType.CUSTOMER) -> RelationType.USED_IN
            (a == EntityType.KNOWLEDGE_POINT && b == EntityType.ERROR) -> RelationType.CAUSED_BY
            (a == EntityType.ERROR && b == EntityType.KNOWLEDGE_POINT) -> RelationType.BELONGS_TO
            (a == EntityType.SCENE && b == EntityType.SCRIPT) -> RelationType.USED_IN
            (a == EntityType.SCRIPT && b == EntityType.SCENE) -> RelationType.USED_IN
            // This is reached only when no cross-type rule above matched, so any two equal types,
            // UNKNOWN included, count as SIMILAR_TO.
            a == b -> RelationType.SIMILAR_TO
            else -> RelationType.RELATED_TO
        }
    }
}
