/*
 * Renders the Chinese package configuration label, clipped to one line, with a trailing ellipsis
 * when the text overflows.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val AdminConfigLambda5: @Composable () -> Unit = {
    Text("套餐配置", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
