/*
 * Shows the "搜索组织" (search organization) text, with no receiver or styling.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable internal fun OrganizationScreenLambda25() { Text("搜索组织") }
