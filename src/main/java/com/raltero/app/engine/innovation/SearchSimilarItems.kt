package com.raltero.app.engine.innovation

import com.raltero.app.RalteRoApp
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extracts up to ten keywords from [context] (stop words and single characters removed)
 * and searches the user's knowledge items for the first five of them. Without keywords,
 * the user's items are returned as they are.
 */
suspend fun ExperienceReuseEngine.retrieveSimilarItems(
    context: String, userId: String, limit: Int
): List<PersonalKnowledgeItem> = withContext(Dispatchers.IO) {
    val dao = RalteRoApp.instance.database.personalKnowledgeDao()
    val queryKeywords = try {
        val stopWords = setOf(
            "我们","你们","他们","这个","那个","这些","那些","什么","怎么","为什么",
            "一个","一下","已经","可以","需要","应该","但是","而且","或者","如果",
            "因为","所以","然后","还有","以及","自己","请问","还是","就是","可能",
            "没有","不是","的","了","吧","呢","吗","很","要","和","与","及","等",
            "我","你","他","她","它","是","在","有","和","就","不","人","都","一",
            "上","也","很","到","说","要","去","你","会","着","没有","看","好","自己",
            "这","那","这个","那个","这样","那样","这么","那么"
        )
        // Splits on whitespace and Chinese or ASCII punctuation, so unpunctuated Chinese stays one
        // token. Example: "请问 如何 报销？" gives ["如何", "报销"].
        context.split(Regex("[\\s，。！？；：、,.!?;: \"'“”（）()【】\\[\\]\\n]+"))
            .filter { it.length >= 2 && it !in stopWords }
            .distinct()
            .take(10)
    } catch (_: Exception) { emptyList() }

    // Reached when the context is blank or holds only stop words and single characters.
    if (queryKeywords.isEmpty()) {
        return@withContext dao.getItemsListForUser(userId).take(limit)
    }

    // One query per keyword, at most five. An item matched by several keywords is kept once by id,
    // newest updatedAt first.
    queryKeywords.take(5).flatMap { keyword ->
        dao.searchItems(userId, keyword)
    }
        .distinctBy { it.id }
        .sortedByDescending { it.updatedAt }
        .take(limit)
}
