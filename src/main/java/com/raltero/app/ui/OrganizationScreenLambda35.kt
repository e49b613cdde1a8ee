/*
 * Shows the "创建" (create) label at default size, and needs a RowScope receiver to be called.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun RowScope.OrganizationScreenLambda35() { Text("创建") }
