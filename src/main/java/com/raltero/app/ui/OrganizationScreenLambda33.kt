/*
 * Shows the "通过" (approve) label at 12sp, and can only be called with a RowScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable internal fun RowScope.OrganizationScreenLambda33() { Text("通过", fontSize = 12.sp) }
