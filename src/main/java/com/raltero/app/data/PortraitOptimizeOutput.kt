/*
 * Carries the optimized portrait result, with empty defaults; scene tags are a list here, whereas
 * the input holds them as one string.
 */
package com.raltero.app.data

data class PortraitOptimizeOutput(
    val profession: String = "",
    val specialties: String = "",
    val communicationStyle: String = "",
    val sceneTags: List<String> = emptyList(),
    val careerGoal: String = "",
    val skillGaps: String = "",
    val summary: String = ""
)
