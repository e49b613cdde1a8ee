/*
 * Lazy-list item rendering a full-width notice box: a rounded fixed-color background with a small
 * icon followed by one explanatory text in a row.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.vision.InfoIcon

/**
 * Order matters in this modifier chain: background comes before padding, so the 8dp rounded fill
 * covers the 10dp inset instead of sitting inside it.
 */
internal val AgentCenterScreenLambda13: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFFEF3C7), RoundedCornerShape(8.dp))
            .padding(10.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the 16dp icon as decorative, so accessibility
            // services read only the text beside it.
            Icon(InfoIcon.getInfoIcon(), null, Modifier.size(16.dp), Color(0xFFD97706))
            Spacer(Modifier.width(6.dp))
            // The text has no maxLines limit, so it wraps within the width the row has left after
            // the icon and spacer.
            Text("\u8be5\u52a9\u624b\u4f1a\u5728\u540e\u53f0\u81ea\u52a8\u8fd0\u884c\uff0c\u4e3a\u4f60\u63d0\u4f9b\u804c\u4e1a\u6210\u957f\u5efa\u8bae\u3002\u70b9\u51fb\u300c\u7acb\u5373\u8fd0\u884c\u300d\u53ef\u624b\u52a8\u89e6\u53d1\u4e00\u6b21\u5206\u6790\u3002", color = Color(0xFF92400E), style = MaterialTheme.typography.bodySmall)
        }
    }
}
