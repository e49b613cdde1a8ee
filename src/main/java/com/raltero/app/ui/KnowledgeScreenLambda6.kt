/*
 * Draws one entry row for the knowledge scan feature: a tinted icon badge on the left, a bold
 * title with a smaller grey caption in the middle, and a trailing arrow on the right. The lambda
 * runs with a ColumnScope receiver, so the caller supplies the enclosing column. It sets no click
 * handler, so any tap behaviour has to come from the surrounding container.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val KnowledgeScreenLambda6: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge is 42 dp square with primary colour at 12% alpha behind 12 dp rounded
            // corners. Centring the 22 dp icon leaves (42 − 22) / 2 = 10 dp of tinted margin on
            // each side.
            Box(
                modifier = Modifier.size(42.dp).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.DocumentScanner,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = MaterialTheme.colorScheme.primary,
                        )
                }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 42 dp badge, the 12 dp
            // spacer and the 20 dp arrow. This keeps the arrow pinned to the right edge, and a
            // long caption wraps instead of pushing it off.
            Column(Modifier.weight(1f)) {
                // The title reads "smart knowledge scan".
                Text("智能知识扫描", fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(2.dp))
                // The caption says recently added images, documents and audio are scanned, and the
                // ticked items are distilled into the knowledge base automatically.
                Text(
                    "扫描近期新增的图片、文档、音频，勾选后自动提炼入库",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    )
            }
            // A null contentDescription marks the arrow as decorative, so screen readers skip it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
        }
}
