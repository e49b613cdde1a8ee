/*
 * Binds one filter value to the change callback, so each tab reports its own value when clicked.
 */
package com.raltero.app.ui

internal class FilterTabClick(
    private val onFilterChange: (String) -> Unit,
    private val value: String
) : () -> Unit {
    override fun invoke() = onFilterChange.invoke(value)
}
