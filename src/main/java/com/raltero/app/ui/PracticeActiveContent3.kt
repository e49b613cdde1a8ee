package com.raltero.app.ui

/**
 * No-op text callback.
 */
object PracticeActiveContent3 : (String) -> Unit {
    /**
     * Ignores the given text; one shared instance serves every caller.
     */
    override fun invoke(p: String) = Unit
}
