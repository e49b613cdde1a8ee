package com.raltero.app.engine

/** Confidence levels for speaker matching */
enum class ConfidenceLevel {
    /**
     * Declaration order fixes the ordinal values, so reordering changes any ordinal comparison.
     */
    HIGH_CONFIDENCE,
    UNCERTAIN,
    BELOW_MATCH
}
