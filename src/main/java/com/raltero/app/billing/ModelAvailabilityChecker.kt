package com.raltero.app.billing

object ModelAvailabilityChecker {
    /**
     * Declaration order sets the ordinals, so NOT_CONFIGURED compares below AVAILABLE.
     */
    enum class ModelStatus {
        NOT_CONFIGURED,
        AVAILABLE,
    }
}
