/*
 * Fills the exercise set for a knowledge point, first from questions stored as JSON on the point
 * and only otherwise from the AI engine, which is used only while the "sync_learn" quota allows.
 * The level picks a difficulty band, stored questions are filtered to that band and capped at
 * three, and a stored document that fails to parse falls back to the AI path. isExercisesLoading
 * is set to false however the call ends.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.ExerciseQuestion
import com.raltero.app.engine.ExerciseSet
import com.raltero.app.engine.UnifiedMultimodalAi
import org.json.JSONObject

internal suspend fun SyncDetailViewModel.generateExercises(
    level: String, kp: SyncKnowledgePoint, grade: Int, subjectCode: String, subjectName: String
) {
    // The when below maps level to an inclusive difficulty band: "advanced" is 3..4, "challenge"
    // is 5..6, and any other string, including unknown ones, gets 1..2.
    try {
        // 优先使用预生成习题集，不消耗 AI 次数
        val difficultyRange = when (level) {
            "advanced" -> 3..4; "challenge" -> 5..6; else -> 1..2
        }
        // Stays false when the JSON is blank, fails to parse or has no question in the band, which
        // sends control to the AI branch.
        var usedPreGenerated = false
        if (kp.exercisesJson.isNotBlank()) {
            try {
                val rootObj = JSONObject(kp.exercisesJson)
                val questionsArr = rootObj.optJSONArray("questions")
                if (questionsArr != null && questionsArr.length() > 0) {
                    // 按难度过滤，取前 3 道
                    val filtered = mutableListOf<ExerciseQuestion>()
                    val maxQ = 3
                    for (i in 0 until questionsArr.length()) {
                        val qObj = questionsArr.getJSONObject(i)
                        // A question without a difficulty counts as 1, so it can only be picked
                        // for the 1..2 band.
                        val diff = qObj.optInt("difficulty", 1)
                        if (diff in difficultyRange.first..difficultyRange.last) {
                            val optionsList = mutableListOf<String>()
                            val optArr = qObj.optJSONArray("options")
                            if (optArr != null) {
                                for (j in 0 until optArr.length()) {
                                    optionsList.add(optArr.getString(j))
                                }
                            }
                            filtered.add(ExerciseQuestion(
                                qObj.optString("questionType", "choice"),
                                qObj.optString("content", ""),
                                optionsList,
                                qObj.optString("correctAnswer", ""),
                                qObj.optString("explanation", ""),
                                diff
                            ))
                            // Questions are taken in array order, so with five matching questions
                            // only the first three are kept.
                            if (filtered.size >= maxQ) break
                        }
                    }
                    // If no stored question falls in the band, exercises is left unchanged and the
                    // AI path runs.
                    if (filtered.isNotEmpty()) {
                        exercises.value = ExerciseSet(filtered)
                        usedPreGenerated = true
                        Log.i(TAG, "使用预存练习题（${level} 层）：${kp.title}，${filtered.size}题")
                    }
                }
            } catch (e: Exception) {
                // Questions already collected before the failure are dropped, and the AI path
                // still gets a chance to produce exercises.
                Log.w(TAG, "预存练习题解析失败，回退AI: ${e.message}")
            }
        }

        if (!usedPreGenerated) {
            // 预生成缺失时降级到 AI，但检查同步学习配额
            val hasQuota = UnifiedMultimodalAi.hasQuota("sync_learn")
            if (hasQuota) {
                exercises.value = aiEngine().generateExercises(subjectName, kp.title, kp.definition, level, grade)
            } else {
                // Without quota the previous exercises value is kept and only the error message is
                // set.
                errorMessage.value = "AI 练习配额不足，请升级套餐或联系管理员"
            }
        }
    } catch (e: Exception) {
        // Failures from the AI call are only logged, leaving exercises and errorMessage as they
        // were.
        Log.e(TAG, "generateExercises error: ${e.message}")
    } finally {
        isExercisesLoading.value = false
    }
}
