/*
 * Text slot labelling the action that adds a custom script.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FavoriteScriptScreenLambda10: @Composable () -> Unit = {
    Text("添加自定义话术")
}
