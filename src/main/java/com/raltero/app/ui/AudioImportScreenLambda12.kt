/*
 * Fills a button's row with an 18 dp download icon, a 6 dp gap and the text "下载", meaning
 * download.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import kotlin.jvm.internal.Lambda

/** 下载按钮内容：图标 + 文字。 */
private class AudioImportScreenLambda12 : Lambda<Unit>(3) {
    @Composable
    operator fun invoke(button: RowScope) {
        // Icons.Default is the same set as Icons.Filled, so this is the filled download glyph.
        val icon = Icons.Default.Download
        // With a null contentDescription screen readers skip the icon and announce only the
        // adjacent text.
        androidx.compose.material3.Icon(imageVector = icon, contentDescription = null, modifier = androidx.compose.ui.Modifier.size(18.dp))
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(6.dp))
        androidx.compose.material3.Text(text = "下载")
    }
}
