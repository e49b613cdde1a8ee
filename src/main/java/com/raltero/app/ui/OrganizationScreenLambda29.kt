/*
 * Shows the "关闭" (close) label, the same as OrganizationScreenLambda24, and needs a RowScope
 * receiver.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun RowScope.OrganizationScreenLambda29() { Text("关闭") }
