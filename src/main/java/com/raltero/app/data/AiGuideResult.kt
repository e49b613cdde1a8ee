/*
 * Immutable result of one guide step: suggestions, stage and progress text, collected info, scene
 * and role data.
 */
package com.raltero.app.data

/**
 * Every field has a default, so callers can build partial results by naming only the fields they
 * fill.
 */
data class AiGuideResult(
    val suggestions: List<Suggestion> = emptyList(),
    val stage: String = "",
    val progress: String = "",
    val collectedInfo: List<String> = emptyList(),
    val proLabel: String = "服务者",
    val cliLabel: String = "服务对象",
    val sceneId: String? = null,
    val sceneName: String? = null,
    val detectedRoles: List<DetectedRole> = emptyList(),
    val currentSpeakerRole: String? = null,
    val speakerRoles: Map<Int, String> = emptyMap(),
    val roles: Map<String, String> = emptyMap(),
    val stances: Map<String, String> = emptyMap()
)
