/*
 * RowScope content lambda that shows a fixed label meaning go activate a plan.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DocumentScanLambda6: @Composable (RowScope.() -> Unit) = { Text("去开通套餐") }
