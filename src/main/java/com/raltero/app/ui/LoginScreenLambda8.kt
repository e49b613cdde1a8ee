/*
 * Provides one row-scoped composable that lays out the phone icon, a gap and the "本机一键登录"
 * (one-tap login on this device) label.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid

/**
 * Sizes match the fingerprint button content (20 dp icon, 8 dp spacer, 15 sp text), so both
 * buttons' contents share the same metrics; the icon has no description.
 */
internal object LoginScreenLambda8 {
    // Content of the one-tap login button: icon, gap, label
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PhoneAndroid, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("本机一键登录", fontSize = 15.sp, fontWeight = FontWeight.Normal)
    }
}
