/*
 * Category-tag field label that gives chief complaint and follow-up as examples.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FavoriteScriptScreenLambda12: @Composable () -> Unit = {
    Text("分类标签（如：主诉、追问）")
}
