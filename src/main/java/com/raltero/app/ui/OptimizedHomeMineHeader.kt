/*
 * Builds a single row with a 20 dp white person icon followed by a bold 13 sp white label, centred
 * vertically and padded top and bottom by AppTokens.dimens.medium.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person

/** 首页「我的」入口：图标加文字。 */
internal val OptimizedHomeMineHeader: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(top = AppTokens.dimens.medium, bottom = AppTokens.dimens.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is fixed to white rather than read from the theme, so the row's contrast
        // depends on the background its caller draws.
        Icon(
            imageVector = Icons.Filled.Person,
            contentDescription = "我的",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
        // A fixed 3 dp gap, not a token, separates icon and label.
        Spacer(modifier = Modifier.width(3.dp))
        Text(
            text = "我的",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
