/*
 * Row-scoped button content with the hard-coded label 升级会员 (upgrade membership), not a string
 * resource.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SessionScreenLambda5: @Composable RowScope.() -> Unit = { Text("升级会员") }
