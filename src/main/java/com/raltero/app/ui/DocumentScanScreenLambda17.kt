/*
 * Button content for the take-photo action: an 18dp camera icon, a 6dp gap, and a semibold label
 * reading "take photo".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The icon's content description is null, so screen readers announce only the label. As RowScope
 * content, it must sit in a Row-based slot such as a button.
 */
internal val DocumentScanScreenLambda17: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.PhotoCamera, null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("拍照", fontWeight = FontWeight.SemiBold)
}
