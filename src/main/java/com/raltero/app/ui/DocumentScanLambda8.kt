/*
 * Stateless composable that shows a fixed label meaning scan document.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda8: @Composable () -> Unit = { Text("扫描文档") }
