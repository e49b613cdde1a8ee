/*
 * Draws the fixed text 申请留言（选填） (application message, optional).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda22 {
    @Composable
    operator fun invoke() {
        Text("申请留言（选填）")
    }
}
