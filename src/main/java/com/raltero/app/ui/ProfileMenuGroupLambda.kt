/*
 * Holds a title and a list of items, and renders them through ProfileMenuGroup when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class ProfileMenuGroupLambda(
    private val title: String,
    private val items: List<ProfileMenuItem>
) {
    @Composable
    operator fun invoke() {
        ProfileMenuGroup(title, items)
    }
}
