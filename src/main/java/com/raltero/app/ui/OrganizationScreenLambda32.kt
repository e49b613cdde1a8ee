/*
 * Shows the "关闭" (close) label, the same text as OrganizationScreenLambda24 and 29, within
 * RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun RowScope.OrganizationScreenLambda32() { Text("关闭") }
