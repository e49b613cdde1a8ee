/*
 * Composable taking a RowScope, so it fits row-scoped content slots, that renders the Delete label
 * 删除.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda35 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("删除")
    }
}
