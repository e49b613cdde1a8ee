/*
 * Sets the shared result state to null, which drops the result card.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class AdminStatsListViewClearResult(private val upgradeResult: MutableState<String?>) {
    operator fun invoke() {
        upgradeResult.value = null
    }
}
