/*
 * Shows the "关闭" (close) label, and can only be called with a RowScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun RowScope.OrganizationScreenLambda24() { Text("关闭") }
