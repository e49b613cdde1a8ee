package com.raltero.app.ui

/**
 * A content-type function that returns null for every item and ignores its argument.
 */
internal object ItemContentTypeNull : (Any) -> Nothing? {
    override fun invoke(ignored: Any): Nothing? = null
}
