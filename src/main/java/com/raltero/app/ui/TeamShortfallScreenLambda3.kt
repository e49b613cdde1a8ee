/*
 * Lays out three elements side by side in a row scope: a 16dp sparkle icon, a 4dp gap and the
 * label "生成训练建议" (generate training suggestions).
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TeamShortfallScreenLambda3 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The null description leaves the icon unannounced, so a screen reader reads only the
        // label that follows. The 16dp size keeps the icon small beside the text.
        Icon(Icons.Filled.AutoAwesome, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(text = "生成训练建议")
    }
}
