/*
 * Wraps ParamCheckbox as a composable function object, passing its label, checked flag,
 * description and change callback through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 参数复选框 */
private class ParamCheckboxRestart(
    private val label: String,
    private val checked: Boolean,
    private val desc: String,
    private val onChange: (Boolean) -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        ParamCheckbox(label, checked, desc, onChange)
    }
}
