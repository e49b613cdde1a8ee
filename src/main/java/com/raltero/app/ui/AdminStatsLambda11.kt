/*
 * Builds upgrade button content laid out in a row as a 16 dp icon, a 4 dp gap, then the label
 * text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Upgrade

/**
 * The icon's null content description keeps it out of accessibility output, so the text alone
 * names the action.
 */
internal val adminStatsUpgradeLabel: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Upgrade, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("升级会员")
}
