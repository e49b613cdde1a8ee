/*
 * Lays out one full-width row for a PDF-to-Word entry: a rounded, tinted badge holding a white PDF
 * icon, a title and subtitle stacked in a column, and a faint forward arrow pushed to the far end.
 * It is stored as a ColumnScope lambda so a caller can pass it as the content of a column-based
 * container. The lambda keeps no state of its own and reads only the current MaterialTheme colours
 * and typography, so it follows theme changes without any extra wiring.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PictureAsPdf

internal val DocumentScanLambda5: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge is clipped to a 10dp rounded shape before its background is drawn, so the
        // tertiary fill follows the rounded corners; putting background before clip would paint
        // square corners.
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.tertiary),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, with no content description, and its 20dp size leaves 8dp of
            // badge colour on each side inside the 36dp box.
            Icon(
                Icons.Filled.PictureAsPdf,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White,
            )
        }
        Spacer(Modifier.width(12.dp))
        Column {
            Text(
                "PDF转Word",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The subtitle uses onSurfaceVariant at 70% alpha so it reads as secondary to the
            // SemiBold title above it.
            Text(
                "PDF转可编辑文档，支持表格",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Weight is available here because this runs in RowScope; the spacer takes all leftover
        // width, so the arrow stays at the row's end whatever the text length.
        Spacer(Modifier.weight(1f))
        // Back-arrow icon turned around to point forward
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.rotate(180f),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
        )
    }
}
