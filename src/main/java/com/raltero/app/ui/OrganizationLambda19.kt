/*
 * Draws the fixed text 输入邀请码 (enter invitation code), with no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda19 {
    @Composable
    operator fun invoke() {
        Text("输入邀请码")
    }
}
