/*
 * Shows a centred title naming the latest version. For forced updates only, it adds a smaller
 * second line in proseColor after a 4 dp gap.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.proseColor

internal class UpdateVersionHeader(
    private val versionInfo: VersionInfo,
    private val isForce: Boolean,
) {
    @Composable
    operator fun invoke() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // latestVersion is inserted unchanged after a literal v, so a value that already
            // starts with v would display as vv.
            Text("发现新版本 v${versionInfo.latestVersion}", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            if (isForce) {
                Spacer(Modifier.height(4.dp))
                Text("重要更新 · 需升级后使用", color = proseColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
