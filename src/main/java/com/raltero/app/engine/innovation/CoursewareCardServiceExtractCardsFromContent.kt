/*
 * Turns a raw AI reply into a CoursewareAnalysisResult. It pulls a JSON block out of the text,
 * reads the courseware-level fields, and builds one KnowledgeCard per entry of the cards array.
 * Every failure path returns null, never a partial result.
 */
package com.raltero.app.engine.innovation

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.raltero.app.util.DocumentTextUtil

internal suspend fun CoursewareCardService.extractCardsFromContent(
    aiResult: String,
    sourceName: String,
    category: String,
): CoursewareAnalysisResult? {
    // Several inputs land in the catch and give null: malformed JSON, a card that is not an
    // object, or a field that is present but not a string. That includes JSON null, whose asString
    // throws.
    return try {
        if (aiResult.isBlank()) {
            Log.w("CoursewareCard", "extractCardsFromContent: AI result is blank")
            return null
        }

        // 从AI返回中提取JSON
        val jsonStr = DocumentTextUtil.extractJsonBlock(aiResult)

        if (jsonStr.isBlank()) {
            Log.w("CoursewareCard", "extractCardsFromContent: failed to extract JSON")
            return null
        }

        // 解析JSON
        val json = Gson().fromJson(jsonStr, JsonObject::class.java)

        val title = json.get("title")?.asString ?: sourceName
        val summary = json.get("summary")?.asString ?: ""
        val keyTakeaways = json.getAsJsonArray("keyTakeaways")?.map { it.asString } ?: emptyList()
        val actionItems = json.getAsJsonArray("actionItems")?.map { it.asString } ?: emptyList()

        // 解析卡片数组
        val cards = json.getAsJsonArray("cards")?.map { cardJson ->
            val cardObj = cardJson.asJsonObject
            // A non-blank category argument overrides each card's own category. With a blank
            // argument, the card's own "category" value is used, or "" if it has none. Other
            // missing card fields default to empty, and difficulty defaults to 中级.
            KnowledgeCard(
                cardObj.get("title")?.asString ?: "",
                cardObj.get("content")?.asString ?: "",
                cardObj.getAsJsonArray("keyPoints")?.map { it.asString } ?: emptyList(),
                cardObj.getAsJsonArray("examples")?.map { it.asString } ?: emptyList(),
                cardObj.get("difficulty")?.asString ?: "中级",
                cardObj.getAsJsonArray("relatedTopics")?.map { it.asString } ?: emptyList(),
                category.takeIf { it.isNotBlank() } ?: cardObj.get("category")?.asString ?: "",
                title,
            )
        }?.filter { it.title.isNotBlank() } ?: emptyList()

        // Cards without a title were filtered out, so this count can be lower than the length of
        // the JSON array.
        Log.i("CoursewareCard", "extractCardsFromContent: extracted ${cards.size} cards from '$title'")

        CoursewareAnalysisResult(title, summary, cards, keyTakeaways, actionItems)
    } catch (e: Exception) {
        Log.e("CoursewareCard", "extractCardsFromContent failed: ${e.message}", e)
        null
    }
}
