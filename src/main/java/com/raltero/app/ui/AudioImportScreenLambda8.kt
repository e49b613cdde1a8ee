/*
 * Renders a share-transcript label inside the caller's row: a share icon, a 6 dp gap, then 分享转写
 * (share transcript).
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

internal object AudioImportScreenLambda8 {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The null description marks the 18 dp icon as decorative, so the text after it carries
        // the accessible name.
        Icon(Icons.Default.Share, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("分享转写")
    }
}
