/*
 * Bold title text naming the favourite-scripts collection, suited to a top bar title slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val FavoriteScriptScreenLambda1: @Composable () -> Unit = {
    Text("话术收藏", fontWeight = FontWeight.Bold)
}
