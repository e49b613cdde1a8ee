/*
 * Renders the card body for the step where the offline files must be fetched before processing. It
 * shows an icon with explanatory text, one radio row per OfflineModelManager.ModelType entry, and
 * a download button. The selected mode is read from the AudioImportUiState in state and written
 * back only through viewModel.setSelectedModelType, so the radio group shows whatever the view
 * model last stored. Pressing the button hands control to viewModel.startDownloadModel.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel

/**
 * Declared on ColumnScope so callers place it inside an existing Column. The inner Column with 20
 * dp padding centres every child horizontally.
 */
@Composable
internal fun ColumnScope.ModelCheckStepCardContent(
    state: State<AudioImportUiState>,
    viewModel: AudioImportViewModel,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, and its contentDescription is null so accessibility services
        // skip it and rely on the heading text below.
        Icon(
            Icons.Filled.CloudDownload,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.height(12.dp))
        Text("必要文件", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(6.dp))
        Text(
            "首次使用需要下载必要的文件。\n下载后可完全离线处理，无需消耗流量。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(Modifier.height(16.dp))
        Text("选择识别模式", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // One row is built per enum entry, in declaration order, so adding a ModelType value adds
        // a row with no other change here.
        OfflineModelManager.ModelType.entries.forEach { modelType ->
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = state.value.selectedModelType == modelType,
                    onClick = { viewModel.setSelectedModelType(modelType) }
                ).padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = state.value.selectedModelType == modelType,
                    onClick = { viewModel.setSelectedModelType(modelType) }
                )
                // weight(1f) gives the text column the width left after the radio button, so long
                // descriptions wrap instead of pushing the radio aside.
                Column(Modifier.weight(1f)) {
                    Text(
                        modelType.displayName,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        modelType.desc,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        // startDownloadModel takes no argument, so the chosen mode must already be stored through
        // setSelectedModelType.
        Button(
            onClick = { viewModel.startDownloadModel() },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("下载文件")
        }
    }
}
