/*
 * Shows the "拒绝" (reject) label at 12sp, the same size as the "通过" label in
 * OrganizationScreenLambda33.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable internal fun RowScope.OrganizationScreenLambda34() { Text("拒绝", fontSize = 12.sp) }
