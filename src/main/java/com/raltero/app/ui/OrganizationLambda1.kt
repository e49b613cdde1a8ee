/*
 * Draws the bold heading 组织管理 (organization management), and takes no parameters, so it fits a
 * plain title slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object OrganizationLambda1 {
    @Composable
    operator fun invoke() {
        Text("组织管理", fontWeight = FontWeight.Bold)
    }
}
