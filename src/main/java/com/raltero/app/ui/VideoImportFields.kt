/*
 * Lays out the import dialog's input area: an instruction line, then URL and title text fields
 * bound both ways to shared state, then a progress row shown only while an import runs. Each
 * keystroke goes through a remembered change handler that writes the new text into the matching
 * state, and the field reads it back on recomposition. isImporting is taken as read-only State
 * because this view only shows progress and never changes it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class VideoImportFields(
    private val videoUrl: MutableState<String>,
    private val videoTitle: MutableState<String>,
    private val isImporting: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "输入视频链接（支持抖音、小红书、B站、快手等）：",
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Both fields are single-line and stay editable during an import, and
            // ImportVideoAction reads their values only once, when the import starts.
            OutlinedTextField(
                value = videoUrl.value,
                onValueChange = remember { VideoUrlChangeHandler(videoUrl) },
                modifier = Modifier.fillMaxWidth(),
                label = CourseCenterSingletons.videoUrlLabel,
                placeholder = CourseCenterSingletons.videoUrlPlaceholder,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = videoTitle.value,
                onValueChange = remember { VideoTitleChangeHandler(videoTitle) },
                modifier = Modifier.fillMaxWidth(),
                label = CourseCenterSingletons.videoTitleLabel,
                placeholder = CourseCenterSingletons.videoTitlePlaceholder,
                singleLine = true
            )
            // The spacer sits inside this condition, so the gap below the title field appears only
            // together with the progress row.
            if (isImporting.value) {
                Spacer(modifier = Modifier.height(16.dp))
                // Centers the 20dp spinner vertically against the text beside it.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "正在导入...",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
