/*
 * Draws the fixed text 组织名称 (organization name), with no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda14 {
    @Composable
    operator fun invoke() {
        Text("组织名称")
    }
}
