package com.raltero.app.viewmodel

import com.raltero.app.data.Word

/** 单词挑战的一道题：被考的词、选项、正确选项下标和翻译方向 */
data class ChallengeQuestion(
    val word: Word,
    val options: List<String>,
    val correctIndex: Int,
    val mode: String
)
