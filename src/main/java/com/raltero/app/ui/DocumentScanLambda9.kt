/*
 * RowScope content lambda, suited to a button slot, that shows a label meaning save as PDF.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda9: @Composable (RowScope.() -> Unit) = { Text("保存为PDF") }
