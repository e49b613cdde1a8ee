/*
 * Draws the fixed label 提交申请 (submit application) as content for a slot that supplies a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object OrganizationLambda20 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("提交申请")
    }
}
