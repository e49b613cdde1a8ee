package com.raltero.app.ui

import com.raltero.app.data.SkillScoreRecord

/** One record's score for a stage key of [STAGE_LABELS]; any other key reads the closing score. */
internal fun SkillScoreRecord.stageScore(stage: String): Double = when (stage) {
    "opening" -> opening; "discovery" -> discovery
    "recommendation" -> recommendation; "objection" -> objection
    else -> closing
}
