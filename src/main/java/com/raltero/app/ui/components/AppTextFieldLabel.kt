/*
 * Shows a fixed label string in the labelMedium text style, packaged as a class so it can be
 * passed wherever a composable () -> Unit is expected.
 */
package com.raltero.app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.ui.TextStyles

internal class AppTextFieldLabel(
    private val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = label,
            style = TextStyles.labelMedium,
        )
    }
}
