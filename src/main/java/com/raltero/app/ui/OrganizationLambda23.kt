/*
 * Emits nothing when invoked, so any slot it fills renders empty.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object OrganizationLambda23 {
    @Composable
    operator fun invoke() {
    }
}
