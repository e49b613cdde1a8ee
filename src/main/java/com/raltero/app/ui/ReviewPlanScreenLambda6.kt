/*
 * Draws the content of a refresh action as an 18 dp refresh icon, a 6 dp horizontal gap and the
 * label "刷新复习", in that order, inside a row slot.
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
import androidx.compose.material.icons.filled.Refresh

internal object ReviewPlanScreenLambda6 {
    /**
     * Icons.Default refers to the same icon set as Icons.Filled. The icon has a null description,
     * so only the label is announced.
     */
    @Composable
    operator fun invoke(scope: RowScope) { Icon(Icons.Default.Refresh, contentDescription = null, modifier = Modifier.size(18.dp)); Spacer(Modifier.width(6.dp)); Text("刷新复习") }
}
