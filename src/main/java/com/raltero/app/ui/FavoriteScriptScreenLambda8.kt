/*
 * Shows a fixed text label; the RowScope receiver limits it to Row content such as a button's
 * slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.FavoriteScriptScreenLambda8() {
    Text(
        text = "添加"
    )
}
