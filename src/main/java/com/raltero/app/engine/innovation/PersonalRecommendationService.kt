package com.raltero.app.engine.innovation

import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalRecommendationService {

    /**
     * A missing user gives all-empty fields, which leads to the key-point fallback.
     */
    private suspend fun getUserProfile(userId: String): Map<String, String> = withContext(Dispatchers.IO) {
        val user = RalteRoApp.getInstance().database.userDao().getUser(userId)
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

    private suspend fun recommendFromKnowledgeBase(
        userId: String,
        userProfile: Map<String, String>,
        limit: Int
    ): List<PersonalRecommendation> = withContext(Dispatchers.IO) {
        val dao = RalteRoApp.getInstance().database.personalKnowledgeDao()

        // Keywords come from the career goal, skill gaps and profession of the profile
        val keywords = ArrayList<String>()
        val careerGoal = userProfile["careerGoal"]
        if (!careerGoal.isNullOrBlank()) {
            // "数据分析，AI" splits into "数据分析" and "AI"; one-character tokens are dropped.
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
            return@withContext dao.getItemsByKind(userId, "key_point").take(limit).map { item ->
                val title = item.title.ifBlank { item.content.take(30) }
                PersonalRecommendation(
                    item.id,
                    title,
                    item.content,
                    "你最近积累的知识要点",
                    item.kind,
                    item.createdAt
                )
            }
        }

        // Insertion order keeps items from earlier keywords first, and an item matched by several
        // keywords is kept once.
        val found = LinkedHashMap<String, PersonalKnowledgeItem>()
        // Only the first five keywords are searched, in the order career goal, skill gaps, then
        // profession, so the profession is skipped when the other two yield five or more tokens.
        for (keyword in keywords.take(5)) {
            for (item in dao.searchItems(userId, keyword)) {
                if (!found.containsKey(item.id)) {
                    found[item.id] = item
                }
            }
        }

        // The reason checks every keyword, not just the five searched, and falls back to a generic
        // reason when none appears literally in the title or content.
        found.values.take(limit).map { item ->
            val matched = keywords.firstOrNull { item.title.contains(it) || item.content.contains(it) }
            val title = item.title.ifBlank { item.content.take(30) }
            val reason = if (matched != null) "与你的「" + matched + "」相关" else "与你的职业发展相关"
            PersonalRecommendation(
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
