package com.raltero.app.ui

// Accepts two strings and ignores both.
internal object OptimizedHomeScreenNamedNoOp : (String, String) -> Unit {
    /**
     * Returns at once, so passing this as a callback causes no effects.
     */
    override fun invoke(
        first: String,
        second: String
    ) {
    }
}
