/*
 * Stateless composable that shows the fixed label JSON in default styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda52: @Composable () -> Unit = { Text("JSON") }
