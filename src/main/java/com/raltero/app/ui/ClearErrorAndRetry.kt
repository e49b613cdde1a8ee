/*
 * Clears the shown error, then bumps the retry counter. retryToken must hold a number, so 3
 * becomes 4.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearErrorAndRetry(
    private val viewError: MutableState<Any?>,
    private val retryToken: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        viewError.value = null
        retryToken.value = ((retryToken.value) as Number).toInt() + 1
    }
}
