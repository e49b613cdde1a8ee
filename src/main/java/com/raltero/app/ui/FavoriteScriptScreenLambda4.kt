/*
 * Text slot inviting the user to search the saved scripts.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FavoriteScriptScreenLambda4: @Composable () -> Unit = {
    Text("搜索话术...")
}
