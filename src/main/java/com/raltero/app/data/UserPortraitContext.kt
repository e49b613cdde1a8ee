package com.raltero.app.data

/** 用户画像上下文数据 */
data class UserPortraitContext(
    val profession: String = "",
    val careerGoal: String = "",
    val skillGaps: String = "",
    val communicationStyle: String = "",
    val specialties: String = "",
)
