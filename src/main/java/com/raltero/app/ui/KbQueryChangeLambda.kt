/*
 * Builds a text-change callback that writes each new string into kbQuery.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal fun kbQueryChangeLambda(kbQuery: MutableState<String>): (String) -> Unit = {
    kbQuery.value = it
}
