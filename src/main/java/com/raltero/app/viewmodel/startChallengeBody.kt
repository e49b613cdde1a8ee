/*
 * Builds a shuffled multiple-choice quiz of up to ten questions from a lesson's words, optionally
 * filtered by level, then resets the index and score.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Word

/** 开始挑战 */
internal suspend fun WordViewModel.startChallengeBody(lessonId: String, mode: String) {
    val list: List<Word> = if (levelFilter.value != "all")
        backendClient.wordDao().getWordsListForLessonByLevel(lessonId, levelFilter.value)
    else backendClient.wordDao().getWordsListForLesson(lessonId)
    if (list.isEmpty()) return

    // Distractors are up to three other words, so a lesson with only two words gives two options
    // per question.
    val questions = list.shuffled().take(minOf(10, list.size)).map { correct ->
        val wrongAnswers = list.filter { it.id != correct.id }
            .shuffled()
            .take(3)
            .map { if (mode == "zh2en") it.english else it.word }
        // zh2en shows the english field; any other mode string shows the word field.
        val correctAnswer = if (mode == "zh2en") correct.english else correct.word
        val options = (wrongAnswers + correctAnswer).shuffled()
        ChallengeQuestion(
            word = correct,
            options = options,
            correctIndex = options.indexOf(correctAnswer),
            mode = mode
        )
    }
    challenges.value = questions
    challengeIndex.value = 0
    score.value = 0
    challengeActive.value = false
}
