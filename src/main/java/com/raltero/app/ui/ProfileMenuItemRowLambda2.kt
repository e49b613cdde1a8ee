/*
 * Holds one menu item and renders it with ProfileMenuItemRow when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class ProfileMenuItemRowLambda2(
    private val item: ProfileMenuItem
) {
    @Composable
    operator fun invoke() {
        ProfileMenuItemRow(item)
    }
}
