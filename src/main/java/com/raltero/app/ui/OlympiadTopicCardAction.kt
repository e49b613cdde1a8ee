/*
 * Wraps a () -> Unit so that invoking the object runs onClick once.
 */
package com.raltero.app.ui

class OlympiadTopicCardAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
