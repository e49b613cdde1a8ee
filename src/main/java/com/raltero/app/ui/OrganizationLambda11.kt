/*
 * Draws the fixed label 创建 (create) as content for a slot that supplies a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

internal object OrganizationLambda11 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("创建")
    }
}
