/*
 * Stateless composable that shows a fixed label meaning editable document.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda7: @Composable () -> Unit = { Text("可编辑文档") }
