/*
 * Builds a personalised learning recommendation for one user by reading their profile from the
 * local database, then deriving knowledge-base items, practice scenes, study tips and an AI
 * one-line summary from it. getRecommendations drives every step in a fixed order, and each step
 * catches its own failures and falls back to an empty or default value, so one failing step does
 * not sink the rest. The only state shared between steps is the profile map: later steps read its
 * "profession", "skillGaps" and "careerGoal" keys. Database reads run on Dispatchers.IO.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 个性化推荐服务
 * - recommends knowledge base entries + practice scenes based on user profile
 * - profile contains: profession, skillGaps, careerGoal
 */
object PersonalRecommendationService {
    private val gson = Gson()
    /**
     * 主入口：获取个性化推荐
     */
    suspend fun getRecommendations(userId: String, maxItems: Int = 5): RecommendationResult? {
        // Returns null only for a blank userId or an exception escaping the steps. Each step
        // already returns an empty or default value when it fails, so a normal call yields a
        // result even when the profile, the search or the AI call fails.
        return try {
            if (userId.isBlank()) {
                Log.w("PersonalRecommendationService", "getRecommendations: userId is blank")
                null
            } else {
                Log.i("PersonalRecommendationService", "getRecommendations: start for user $userId")

                // A failed profile load gives an empty map here. The later steps then see null for
                // every key and take their no-profile branches.
                val profile = getUserProfile(userId)
                val recItems = recommendFromKnowledgeBase(profile = profile, userId = userId, maxItems = maxItems)
                val scenes = recommendPracticeScenes(maxItems = maxItems, profile = profile)
                val tips = buildStudyAdvice(knowledgeCount = recItems.size, profile = profile)
                val summary = generateSummaryWithAi(
                    profile = profile,
                    knowledgeCount = recItems,
                    practiceCount = scenes
                )

                RecommendationResult(
                    summary,
                    recItems,
                    scenes,
                    tips
                )
            }
        } catch (e: Exception) {
            Log.e("PersonalRecommendationService", "getRecommendations failed: ${e.message}", e)
            null
        }
    }

    /**
     * 步骤1：获取用户画像
     */
    private suspend fun getUserProfile(userId: String): Map<String, Any?> {
        return try {
            // Any exception thrown while loading the profile, including a database error, turns
            // into an empty map instead of aborting the recommendation.
            withContext(Dispatchers.IO) { loadUserProfile(userId) }
        } catch (e: Exception) {
            Log.w("PersonalRecommendationService", "getUserProfile failed: ${e.message}")
            emptyMap()
        }
    }

    /**
     * 步骤2：从知识库检索相关知识
     */
    private suspend fun recommendFromKnowledgeBase(
        profile: Map<String, Any?>,
        userId: String,
        maxItems: Int
    ): List<KnowledgeRecommendation> {
        return try {
            // Values are narrowed to String, and anything that is not a String becomes "".
            // searchKnowledgeBase treats blank values as missing keywords.
            withContext(Dispatchers.IO) { searchKnowledgeBase(userId, profile.mapValues { it.value as? String ?: "" }, maxItems) }
        } catch (e: Exception) {
            Log.e("PersonalRecommendationService", "recommendFromKnowledgeBase failed: ${e.message}", e)
            emptyList()
        }
    }

    /**
     * 步骤3：推荐匹配的模拟场景
     */
    private fun recommendPracticeScenes(maxItems: Int, profile: Map<String, Any?>): List<PracticeRecommendation> {
        return try {
            val allScenes = listOf(
                PracticeRecommendation("client_visit", "客户拜访", "模拟与潜在客户的初次拜访，练习需求挖掘和信任建立", "提升客户沟通能力", "入门"),
                PracticeRecommendation("objection_handling", "异议处理", "模拟客户提出各种异议，练习应对技巧和说服能力", "提升异议处理能力", "进阶"),
                PracticeRecommendation("negotiation", "商务谈判", "模拟价格、条款等商务谈判场景，练习谈判策略", "提升谈判能力", "高级"),
                PracticeRecommendation("product_presentation", "产品介绍", "模拟产品演示和介绍场景，练习表达能力和价值传递", "提升产品介绍能力", "入门"),
                PracticeRecommendation("customer_complaint", "客户投诉处理", "模拟客户投诉场景，练习情绪安抚和问题解决", "提升客户服务能力", "进阶"),
                PracticeRecommendation("follow_up", "跟进沟通", "模拟客户跟进场景，练习关系维护和机会挖掘", "提升客户维护能力", "入门"),
                PracticeRecommendation("needs_discovery", "需求挖掘", "模拟深度需求访谈场景，练习提问技巧和需求洞察", "提升需求分析能力", "进阶"),
                PracticeRecommendation("closing", "促成成交", "模拟成交促成场景，练习识别购买信号和促成技巧", "提升成交能力", "高级")
            )

            // A missing "skillGaps" key becomes "", so no scene is matched and the result is only
            // beginner ("入门") scenes.
            val gaps = (profile["skillGaps"] as String?).orEmpty()

            val matched = if (gaps.isNotBlank()) {
                // A scene matches if the gap text contains its name or reason, or if any token of
                // at least two characters appears in its description. For example, gaps "提问 谈判"
                // match negotiation through "谈判" and needs_discovery through "提问".
                allScenes.filter { scene ->
                    gaps.contains(scene.sceneName) || 
                    gaps.contains(scene.reason) ||
                    Regex("[，,、\\s]").split(gaps).any { it.length >= 2 && scene.description.contains(it) }
                }.take(maxItems)
            } else {
                emptyList()
            }

            if (matched.size < maxItems) {
                // Unmatched beginner scenes fill the remaining slots and are placed before the
                // matched ones. With one matched scene and maxItems 5, only three beginner scenes
                // exist, so the result has 4 items.
                allScenes.filter { it.difficulty == "入门" && it !in matched }.take(maxItems - matched.size) + matched
            } else {
                matched
            }
        } catch (e: Exception) {
            Log.e("PersonalRecommendationService", "recommendPracticeScenes failed: ${e.message}", e)
            emptyList()
        }
    }

    /**
     * 步骤4：构建学习建议（基于技能短板）
     */
    private fun buildStudyAdvice(knowledgeCount: Int, profile: Map<String, Any?>): List<String> {
        return try {
            val advice = mutableListOf<String>()
            val profession = profile["profession"] as String?
            val gaps = profile["skillGaps"] as String?
            val goal = profile["careerGoal"] as String?

            if (!gaps.isNullOrBlank()) {
                advice.add("针对你的能力短板「$gaps」，建议每天进行15分钟针对性模拟练习")
            }
            if (!goal.isNullOrBlank()) {
                advice.add("围绕职业目标「$goal」，建议每周积累3-5条相关知识到知识库")
            }
            if (knowledgeCount > 0) {
                advice.add("你已积累${knowledgeCount}条相关知识，建议定期复习并应用到实际工作中")
            }
            advice.add("建议每周完成2-3次模拟拜访，持续提升沟通能力")
            advice.add("实时会话结束后，查看自动生成的会议纪要，及时跟进待办事项")

            advice.take(5)
        } catch (e: Exception) {
            // Any failure still produces a single generic tip rather than an empty list.
            listOf("坚持每天学习，持续积累知识到个人知识库")
        }
    }

    /**
     * 步骤5：使用AI生成一句话总结
     */
    private suspend fun generateSummaryWithAi(
        profile: Map<String, Any?>,
        knowledgeCount: List<KnowledgeRecommendation>,
        practiceCount: List<PracticeRecommendation>
    ): String {
        return try {
            // The defaults apply only when the key is absent, as with an empty profile. A loaded
            // profile stores "" for missing fields, so the prompt can contain an empty value.
            val profession = profile["profession"] as String? ?: "未知"
            val gaps = profile["skillGaps"] as String? ?: "未明确"

            val prompt = """
                用户职业：$profession
                能力短板：$gaps
                推荐的知识内容：${knowledgeCount.size}条
                推荐的模拟场景：${practiceCount.size}个
                
                请用一句话总结本次个性化推荐的核心价值和学习重点，不超过50字。
            """.trimIndent()

            val response = InnovationAiHelper.chat(
                prompt = prompt,
                systemPrompt = "你是一个学习助手，用简洁的语言总结学习建议。",
                temperature = 0.5,
                maxTokens = 100
            )
            // The reply is cut to 100 characters, and any failure of the AI call falls back to the
            // fixed sentence in the catch.
            response.take(100)
        } catch (e: Exception) {
            "根据你的职业画像和能力短板，为你推荐了相关学习内容和模拟场景"
        }
    }

    private suspend fun loadUserProfile(userId: String): Map<String, String> = withContext(Dispatchers.IO) {
        // An unknown user (null) produces a map with all five keys set to "" instead of an error.
        val user = RalteRoApp.instance.database.userDao().getUser(userId)
        val profession = user?.portraitProfession ?: ""
        val goal = user?.portraitCareerGoal ?: ""
        val gaps = user?.portraitSkillGaps ?: ""
        val comm = user?.portraitCommunicationStyle ?: ""
        val specialties = user?.portraitSpecialties ?: ""

        mapOf(
            "profession" to profession,
            "careerGoal" to goal,
            "skillGaps" to gaps,
            "communicationStyle" to comm,
            "specialties" to specialties
        )
    }

    private suspend fun searchKnowledgeBase(
        userId: String,
        userProfile: Map<String, String>,
        limit: Int
    ): List<KnowledgeRecommendation> = withContext(Dispatchers.IO) {
        val dao = RalteRoApp.instance.database.personalKnowledgeDao()

        // Keywords come from the career goal, skill gaps and profession of the profile
        val keywords = ArrayList<String>()
        val careerGoal = userProfile["careerGoal"]
        if (!careerGoal.isNullOrBlank()) {
            keywords.addAll(Regex("[，,、\\s]").split(careerGoal).filter { it.length >= 2 })
        }
        val skillGaps = userProfile["skillGaps"]
        if (!skillGaps.isNullOrBlank()) {
            keywords.addAll(Regex("[，,、\\s]").split(skillGaps).filter { it.length >= 2 })
        }
        val profession = userProfile["profession"]
        if (!profession.isNullOrBlank()) {
            keywords.add(profession)
        }

        // Without keywords, fall back to the user's recent key points
        if (keywords.isEmpty()) {
            // Without any keywords, the user's "key_point" items are returned in DAO order. A
            // blank title falls back to the first 30 characters of the content.
            return@withContext dao.getItemsByKind(userId, "key_point").take(limit).map { item ->
                val title = item.title.ifBlank { item.content.take(30) }
                KnowledgeRecommendation(
                    item.id,
                    title,
                    item.content,
                    "你最近积累的知识要点",
                    item.kind,
                    item.createdAt
                )
            }
        }

        // Insertion order is kept and duplicates are dropped, so an item found by several keywords
        // stays at the position of its first hit.
        val found = LinkedHashMap<String, PersonalKnowledgeItem>()
        // Only the first five keywords are searched. Keywords beyond that can still supply the
        // reason text below.
        for (keyword in keywords.take(5)) {
            for (item in dao.searchItems(userId, keyword)) {
                if (!found.containsKey(item.id)) {
                    found[item.id] = item
                }
            }
        }

        found.values.take(limit).map { item ->
            val matched = keywords.firstOrNull { item.title.contains(it) || item.content.contains(it) }
            val title = item.title.ifBlank { item.content.take(30) }
            val reason = if (matched != null) "与你的「" + matched + "」相关" else "与你的职业发展相关"
            KnowledgeRecommendation(
                item.id,
                title,
                item.content,
                reason,
                item.kind,
                item.createdAt
            )
        }
    }
}
