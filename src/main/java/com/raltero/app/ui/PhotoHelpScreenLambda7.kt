/*
 * Lays out a button's row content as a microphone icon, a fixed gap and a text label, in that
 * order along the row.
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
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic

/**
 * "开始录音"按钮内容：图标、间距与文字
 */
internal object PhotoHelpScreenLambda7 {
    @Composable
    operator fun invoke(button: RowScope) {
        // The null contentDescription makes screen readers skip the icon and rely on the label
        // that follows it.
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // The 6 dp spacer keeps the 16 dp icon from touching the text.
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = "\u5f00\u59cb\u5f55\u97f3")
    }
}
