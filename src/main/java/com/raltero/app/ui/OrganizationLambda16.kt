/*
 * Draws the fixed label 加入 (join) as content for a slot that supplies a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda16 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("加入")
    }
}
