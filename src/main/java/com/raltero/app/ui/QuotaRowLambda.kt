/*
 * Captures a quota key, remaining and total so QuotaRow can be invoked without arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class QuotaRowLambda(private val key: String, private val remaining: Int, private val total: Int) {
    @Composable
    operator fun invoke() {
        QuotaRow(key, remaining, total)
    }
}
