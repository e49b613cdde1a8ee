/*
 * Renders the body of the update dialog in one Column: the update log, the package size, download
 * progress, an error box and a forced-update block. The VersionInfo fields are plain values.
 * Progress, downloading and error are Compose State objects, so reading their values redraws this
 * section as a download advances or fails. The progress part and the error box depend on separate
 * states, so both can show at once.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import com.raltero.app.ui.lavenderTone
import com.raltero.app.ui.pickThemeColor
import com.raltero.app.ui.proseColor

internal class UpdateDetailsSection(
    private val versionInfo: VersionInfo,
    private val progress: State<Int>,
    private val isForce: Boolean,
    private val downloading: State<Boolean>,
    private val error: State<String?>,
) {
    @Composable
    operator fun invoke() {
        Column {
            Text("更新内容", fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(6.dp))
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            ) {
                // An empty updateLog falls back to a fixed default message, so this box always has
                // text.
                Text(
                    text = versionInfo.updateLog.ifEmpty { "优化体验，修复已知问题" },
                    modifier = Modifier.padding(10.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    lineHeight = 20.sp,
                )
            }

            // Show file size
            if (versionInfo.fileSize > 0L) {
                Spacer(Modifier.height(6.dp))
                // Bytes are divided by 1024 twice, so 1,572,864 becomes 1.5 and prints as 1.5 MB.
                // A fileSize of zero or below skips this block entirely. String.format uses the
                // default locale, so the decimal separator may be a comma.
                val mb = versionInfo.fileSize / 1024.0 / 1024.0
                Text(
                    text = "安装包大小：${"%.1f".format(mb)} MB",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }

            // The progress row and bar exist only while downloading is true, so a leftover
            // progress value is not shown once downloading ends.
            if (downloading.value) {
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        Icons.Filled.Download,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Spacer(Modifier.width(6.dp))
                    // At 100 or more the text switches from the percentage to the install message;
                    // for example 42 shows 42% while 100 shows the install message.
                    Text(
                        text = if (progress.value >= 100) "下载完成，正在安装..." else "正在下载 ${progress.value}%",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                Spacer(Modifier.height(6.dp))
                // The percentage is scaled to the 0..1 fraction the indicator expects, so 42
                // becomes 0.42.
                LinearProgressIndicator(
                    progress = { progress.value / 100f },
                    modifier = Modifier.fillMaxWidth().height(6.dp),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
            }
            // The !! below relies on this null check of the same state value.
            if (error.value != null) {
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(8.dp), color = pickThemeColor(0xFFFEE2E2, 0xFF3A1A1A)) {
                    Text(
                        text = error.value!!,
                        modifier = Modifier.padding(8.dp),
                        color = proseColor(),
                        fontSize = 12.sp,
                    )
                }
            }
            if (isForce) {
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(8.dp), color = lavenderTone()) {
                }
            }
        }
    }
}
