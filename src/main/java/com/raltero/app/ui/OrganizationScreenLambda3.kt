package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable

/**
 * "确定" (confirm) label whose color is read at composition from i1_2.a.current.
 */
@Composable internal fun RowScope.OrganizationScreenLambda3() { Text("确定", color = i1_2.a.current.w) }
