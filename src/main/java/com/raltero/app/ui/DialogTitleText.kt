/*
 * Fixed dialog title text, kept as a composable lambda for slot parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DialogTitleText: @Composable () -> Unit = {
    Text("提示")
}
