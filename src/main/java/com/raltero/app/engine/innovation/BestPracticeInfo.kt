package com.raltero.app.engine.innovation

// ─── 数据类 ──────────────────────────────────────────────

data class BestPracticeInfo(
    val title: String,
    val content: String,
    val sceneName: String,
    val score: Double,
    val strengths: List<String>,
    val improvements: List<String>,
    val durationSeconds: Int
) {
    /**
     * practiceType, speakerName and manuallyMarked are not parameters; only their initializers set
     * them.
     */
    val practiceType: String = "practice"
    val speakerName: String = ""
    val manuallyMarked: Boolean = false
}
