package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Icon then the "重新生成邀请码" (regenerate invitation code) label, with no Spacer between them; font
 * size is 12sp.
 */
@Composable internal fun RowScope.OrganizationScreenLambda31() { Icon(Icons.Filled.Refresh, null, Modifier.size(16.dp)); Text("重新生成邀请码", fontSize = 12.sp) }
