/*
 * Row-scoped button content showing the hard-coded confirm label 确定, not a string resource.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda53: @Composable RowScope.() -> Unit = { Text("确定") }
