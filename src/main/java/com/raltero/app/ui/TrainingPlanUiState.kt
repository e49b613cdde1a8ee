package com.raltero.app.ui

import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.data.TrainingPlan

data class TrainingPlanUiState(
    val isGenerating: Boolean,
    val activePlan: TrainingPlan?,
    /**
     * Only skillRecords must be non-null. activePlan and error may be null.
     */
    val skillRecords: List<SkillScoreRecord>,
    val error: String?
)
