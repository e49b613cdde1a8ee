/*
 * Appends the next staged difficulty explanation to difficultyExplanations, using the matching
 * stage stored in the point's JSON first and asking the engine only when that gives nothing.
 * isGeneratingDifficulty is reset to false on every exit, including failures.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.SyncKnowledgePoint

internal suspend fun SyncDetailViewModel.generateDifficultyExplanation(kp: SyncKnowledgePoint, grade: Int, subjectName: String) {
    try {
        // Stage is one more than the entries already held, capped at 3: with none it is 1, with
        // two it is 3, and with three or more it stays 3.
        val currentStage = (difficultyExplanations.value.size + 1).coerceAtMost(3)

        // 优先使用预存的难点讲解
        var explanation: String? = null
        try {
            val json = kp.difficultyExplanationJson
            if (json.isNotBlank()) {
                val root = org.json.JSONObject(json)
                val stagesArray = root.optJSONArray("stages")
                if (stagesArray != null) {
                    for (i in 0 until stagesArray.length()) {
                        val stageObj = stagesArray.getJSONObject(i)
                        // Entries without a stage field read as 0 and never match, since
                        // currentStage is at least 1.
                        if (stageObj.optInt("stage", 0) == currentStage) {
                            explanation = stageObj.optString("content", "")
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure is only logged, leaving explanation null so the engine is asked
            // instead.
            android.util.Log.w(tag, "预存难点讲解解析失败，回退AI: ${e.message}")
        }

        // 缓存未命中时回退到AI请求
        if (explanation.isNullOrBlank()) {
            val previous = difficultyExplanations.value
            explanation = getEngine().generateDifficultyExplanation(
                grade = grade,
                stage = currentStage,
                subjectName = subjectName,
                knowledgePointTitle = kp.title,
                knowledgePointDescription = kp.definition,
                previousExplanations = previous.map { it.second }
            )
        } else {
            android.util.Log.i(tag, "使用预存难点讲解：${kp.title} stage=$currentStage")
        }

        val current = difficultyExplanations.value.toMutableList()
        current.add(Pair(currentStage, explanation))
        difficultyExplanations.value = current
    } catch (e: Exception) {
        // On failure nothing is appended, so the stage count is unchanged and the next call asks
        // for the same stage.
        android.util.Log.e(tag, "generateDifficultyExplanation error: ${e.message}")
    } finally {
        isGeneratingDifficulty.value = false
    }
}
