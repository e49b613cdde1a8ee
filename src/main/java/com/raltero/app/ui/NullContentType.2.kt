package com.raltero.app.ui

// Default content type for list items: every item shares the null type.
internal object NullContentType : Function1<Any?, Any?> {
	/**
	 * With null for every item, all rows share one content type.
	 */
	override fun invoke(it: Any?) = null
}
