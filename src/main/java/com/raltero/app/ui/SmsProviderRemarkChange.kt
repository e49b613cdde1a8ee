/*
 * Text-change callback that writes each new value straight into the remark state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SmsProviderRemarkChange(
    private val remark: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String): Unit { remark.value = it }
}
