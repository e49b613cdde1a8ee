/*
 * Renders a share-minutes label inside the caller's row: the same 18 dp icon and 6 dp gap as the
 * transcript label, then 分享纪要 (share minutes).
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
import androidx.compose.material.icons.filled.Share

internal object AudioImportScreenLambda9 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon is decorative, so the null description leaves its accessible name to the text
        // that follows.
        Icon(Icons.Default.Share, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("分享纪要")
    }
}
