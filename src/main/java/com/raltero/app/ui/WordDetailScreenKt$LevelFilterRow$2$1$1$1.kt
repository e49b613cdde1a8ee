/*
 * Click handler that reports its fixed level string to onSelect.
 */
package com.raltero.app.ui

internal class LevelFilterRowOnClick(
    private val onSelect: (String) -> Unit,
    private val lvl: String,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(lvl)
    }
}
