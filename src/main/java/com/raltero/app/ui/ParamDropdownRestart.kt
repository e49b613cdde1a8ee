/*
 * Wraps AdminConfigSelect as a composable function object, passing label, current value, option
 * pairs, description and change callback through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 参数下拉选择 */
private class ParamDropdownRestart(
    private val label: String,
    private val value: String,
    private val options: List<Pair<String, String>>,
    private val desc: String,
    private val onChange: (String) -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        AdminConfigSelect(label, value, options, desc, onChange)
    }
}
