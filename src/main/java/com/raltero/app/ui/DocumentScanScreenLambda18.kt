/*
 * Button content for choosing from the photo album, laid out as an icon, then a 6dp spacer, then a
 * label.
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
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It uses the same 18dp icon and spacing as the camera content, but the label keeps the default
 * font weight instead of semibold.
 */
internal val DocumentScanScreenLambda18: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.PhotoLibrary, null, Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text("相册选择")
}
