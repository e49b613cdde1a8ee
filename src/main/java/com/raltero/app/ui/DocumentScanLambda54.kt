/*
 * RowScope content lambda, shaped for a button slot, that shows one fixed Chinese label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda54: @Composable (RowScope.() -> Unit) = { Text("用 WPS 打开") }
