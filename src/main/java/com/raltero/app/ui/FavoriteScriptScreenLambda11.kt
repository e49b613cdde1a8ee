/*
 * Text slot labelling the field that holds a script's content.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FavoriteScriptScreenLambda11: @Composable () -> Unit = {
    Text("话术内容")
}
