/*
 * Draws one model's card body: the display name, the file name, and then one of three states
 * chosen in order. A downloaded model shows a notice. Otherwise, if downloading names this model,
 * the card shows a progress bar and a percentage; if not, it shows a download button. The Boolean
 * and the Float are values the caller read from state. The state holders are kept so the button
 * can start a download that updates them.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import com.raltero.app.engine.visual.VisualModelId
import kotlinx.coroutines.CoroutineScope

class OfflineVisualModelCard(
    private val model: VisualModelId,
    private val downloaded: Boolean,
    private val prog: Float,
    private val downloading: MutableState<VisualModelId?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val progress: MutableState<Map<VisualModelId, Float>>,
    private val statuses: MutableState<Map<VisualModelId, Boolean>>
) {
    @Composable
    fun Content(columnScope: ColumnScope) {
        with(columnScope) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = model.displayName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                Text(text = model.fileName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.height(8.dp))
                // Order matters here: downloaded is checked first, so a finished model shows the
                // notice even while downloading still names it. The download effect refreshes
                // statuses before it clears downloading, so this case does occur.
                when {
                    downloaded -> {
                        Row {
                            // contentDescription is null, so the icon is treated as decorative and
                            // the text beside it carries the meaning.
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(text = "已下载，可离线使用", color = MaterialTheme.colorScheme.primary)
                        }
                    }
                    // Only the single model held in downloading shows progress; every other card
                    // that is not downloaded keeps its button.
                    downloading.value == model -> {
                        LinearProgressIndicator(
                            progress = prog,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // prog is a fraction, and toInt truncates, so for example 0.427 is shown
                        // as 42%.
                        Text(text = "下载中 ${(prog * 100).toInt()}%", style = MaterialTheme.typography.bodySmall)
                    }
                    else -> {
                        Button(
                            onClick = OfflineVisualModelDownloadClick(model, scope, downloading, context, progress, statuses),
                            content = OfflineVisualModelComposables.offlineVisualModelContent3
                        )
                    }
                }
            }
        }
    }
}
