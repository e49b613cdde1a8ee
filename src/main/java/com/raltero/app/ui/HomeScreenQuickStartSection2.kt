/*
 * Composable lambda body that renders QuickStartSection and passes its stored onStartClick through
 * as the section's start action.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class HomeScreenQuickStartSection2(
    val onStartClick: () -> Unit,
) : @Composable (androidx.compose.runtime.Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
                QuickStartSection(onStartClick = onStartClick)
    }
}
