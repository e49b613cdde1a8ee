/*
 * Stateless composable that shows a fixed title meaning document details.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda50: @Composable () -> Unit = { Text("文档详情") }
