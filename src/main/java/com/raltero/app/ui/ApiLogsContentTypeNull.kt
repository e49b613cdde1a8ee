package com.raltero.app.ui

// Every log row gets the same (null) content type.
internal object ApiLogsContentTypeNull : (Any) -> Nothing? {
    /**
     * Nothing? admits only null, so every row shares one content type.
     */
    override fun invoke(p1: Any): Nothing? = null
}
