/*
 * Change handler that keeps only the first 10 characters, e.g. 12 typed characters leave 10
 * stored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SceneGridNameFieldChange(
    private val newSceneName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) { newSceneName.value = it.take(10) }
}
