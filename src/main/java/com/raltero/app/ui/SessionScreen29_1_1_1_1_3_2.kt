/*
 * Translate icon whose accessibility description is 实时翻译 ("real-time translation"). It is tinted
 * primary while translateEnabled is true and onPrimary otherwise. Because the state is read during
 * composition, the icon is recoloured each time the toggle flips it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SessionScreen29_1_1_1_1_3_2(
    val translateEnabled: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Translate,
            contentDescription = "实时翻译",
            tint = if (translateEnabled.value) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onPrimary
            }
        )
    }
}
