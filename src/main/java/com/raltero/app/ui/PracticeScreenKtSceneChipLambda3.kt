/*
 * Holds all six SceneChip arguments and, when invoked with no parameters, draws SceneChip with
 * them in the same order, passing a null accentOverride through unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class PracticeScreenKtSceneChipLambda3(
    private val modifier: Modifier,
    private val name: String,
    private val icon: ImageVector,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val accentOverride: Color?
) {
    @Composable
    operator fun invoke() {
        SceneChip(modifier, name, icon, selected, onClick, accentOverride)
    }
}
