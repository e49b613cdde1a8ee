package com.raltero.app.data

/**
 * 画像优化入参：当前画像、修正日志与本次会话上下文
 */
data class PortraitOptimizeInput(
    val currentProfession: String = "",
    val currentSpecialties: String = "",
    val currentCommunicationStyle: String = "",
    val currentSceneTags: String = "[]",
    val currentSummary: String = "",

    val correctionLog: String = "[]",

    val sessionSelectedRoleLabel: String = "",
    val sessionSceneName: String = "",
    val sessionContextHint: String = "",
    val sessionTopics: String = "",
    val reportStrengths: String = "",
    val reportImprovements: String = "",
    val skillCapabilities: String = "",
    val strengthTags: String = "",
    val improvementTags: String = "",
    val reviewWeaknessPoints: String = "",
    val reviewImprovementTips: String = "",
    val reviewSummary: String = ""
)
