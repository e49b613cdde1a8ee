package com.raltero.app.engine

/** Result of AiEngine.generatePreciseTaskSummary: the summary text, or the error when it failed. */
data class TaskSummaryResult(val success: Boolean, val text: String, val error: String? = null)
