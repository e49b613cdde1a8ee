/*
 * Renders the given filter string as plain 11sp text for use as a tab label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** 过滤项标签 */
@Composable internal fun FilterTabLabel(filter: String) {
    Text(filter, fontSize = 11.sp)
}
