/*
 * Draws the fixed text 组织简介（选填） (organization description, optional).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda15 {
    @Composable
    operator fun invoke() {
        Text("组织简介（选填）")
    }
}
