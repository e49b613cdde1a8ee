package com.raltero.app.data

// ── 知识库检索结果 ──────────────────────────────────────────────────────────────
data class KbSearchResult(
    val content: String,
    val score: Float,
    val docTitle: String,
    val docId: String,
    val chunkIndex: Int
)
