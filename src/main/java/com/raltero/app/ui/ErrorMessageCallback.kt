/*
 * Acts as a one-argument callback that stores an error text in Compose state, replacing any
 * earlier message so observing UI sees the latest one.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ErrorMessageCallback(
    private val errorMessage: MutableState<String?>
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        errorMessage.value = it
    }
}
