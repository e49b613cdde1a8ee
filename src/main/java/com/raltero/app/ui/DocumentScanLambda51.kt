/*
 * Stateless composable that shows the single fixed label meaning document.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda51: @Composable () -> Unit = { Text("文档") }
