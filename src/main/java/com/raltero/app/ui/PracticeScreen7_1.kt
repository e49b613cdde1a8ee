/*
 * Draws the top bar's navigation button, which calls onBack directly when clicked and uses the
 * shared backIconContent for its icon.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class PracticeScreen7_1(
    private val onBack: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onBack,
            content = PracticeScreenLambdas.backIconContent
        )
    }
}
