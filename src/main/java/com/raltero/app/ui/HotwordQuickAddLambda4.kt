/*
 * Composable text slot meaning "hotword content (a fragment may be cut out)".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val HotwordQuickAddLambda4: @Composable () -> Unit = {
    Text("热词内容（可截取片段）")
}
