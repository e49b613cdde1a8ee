/*
 * Adapts a Boolean checked-change callback to onSelect, discarding the checked value.
 */
package com.raltero.app.ui

internal class CourseListItemLambda5_1_1(private val onSelect: () -> Unit) :
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onSelect()
    }
}
