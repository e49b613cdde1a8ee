/*
 * Renders the field label for the API base URL, which mixes Chinese and English text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda13: @Composable () -> Unit = {
    Text("API 地址 (Base URL)")
}
