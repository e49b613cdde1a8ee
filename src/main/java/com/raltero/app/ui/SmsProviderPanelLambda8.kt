/*
 * Fills a row with a 16 dp edit icon, a 4 dp gap and the label "编辑" (edit), in that order.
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
import androidx.compose.material.icons.filled.Edit

@Composable
internal fun RowScope.SmsProviderPanelLambda8() {
    // A null content description leaves the adjacent text as the only thing accessibility services
    // read for this action.
    Icon(imageVector = Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(16.dp))
    // Without this gap the icon and label would touch.
    Spacer(modifier = Modifier.width(4.dp))
    Text("编辑")
}
