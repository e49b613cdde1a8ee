/*
 * Draws the fixed text 通过邀请码加入 (join via invitation code).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda18 {
    @Composable
    operator fun invoke() {
        Text("通过邀请码加入")
    }
}
