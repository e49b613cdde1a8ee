/*
 * Draws the fixed text 创建组织 (create organization), with no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda13 {
    @Composable
    operator fun invoke() {
        Text("创建组织")
    }
}
