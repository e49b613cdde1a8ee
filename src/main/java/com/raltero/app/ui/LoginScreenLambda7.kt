/*
 * Provides one row-scoped composable, built once in this object, that lays out an icon, a spacer
 * and the "指纹快捷登录" (fingerprint quick login) label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver lets the caller's Row place the 20 dp icon, the 8 dp gap and the 15 sp
 * text side by side; with no icon description, screen readers announce only the label.
 */
internal object LoginScreenLambda7 {
    // Content of the fingerprint login outlined button: icon, gap, label
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Fingerprint, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("指纹快捷登录", fontSize = 15.sp, fontWeight = FontWeight.Normal)
    }
}
