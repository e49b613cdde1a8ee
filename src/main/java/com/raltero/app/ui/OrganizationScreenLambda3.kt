package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * "确定" (confirm) label in the theme's error colour, read at composition.
 */
@Composable internal fun RowScope.OrganizationScreenLambda3() { Text("确定", color = MaterialTheme.colorScheme.error) }
