/*
 * Label for a group field that the user may leave blank.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FavoriteScriptScreenLambda13: @Composable () -> Unit = {
    Text("分组（可选）")
}
