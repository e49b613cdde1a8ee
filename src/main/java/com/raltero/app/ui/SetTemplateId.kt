/*
 * Callback that writes each string it receives into the template-id state, replacing the previous
 * value entirely.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetTemplateId(
    private val templateId: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        templateId.value = value
    }
}
