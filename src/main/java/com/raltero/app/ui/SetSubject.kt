/*
 * Callback that writes each chosen subject code into the shared subjectCode state, replacing the
 * previous one.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetSubject(
    private val subjectCode: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        subjectCode.value = it
    }
}
