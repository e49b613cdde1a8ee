/*
 * Fills a RowScope slot with a 14 dp paste icon, a 4 dp gap and a 12 sp fixed label, placed left
 * to right in call order.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.sp

/* compiled from: SessionScreen.kt */
object SessionScreenLambda63 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A null content description marks the icon as decorative, so the label beside it carries
        // the meaning for accessibility.
        Icon(Icons.Filled.ContentPaste, null, Modifier.size(14.dp))
        // The 4 dp spacer keeps the icon and the label from touching.
        Spacer(Modifier.width(4.dp))
        Text("\u4f7f\u7528\u6a21\u677f", fontSize = 12.sp)
    }
}
