/*
 * Renders the body of a card suggesting one more photo: a camera icon, a text column built from a
 * GuideRequest's target and reason, and a button that starts capture. The caller supplies the
 * context, two activity-result launchers (one taking a permission string, one taking a Uri) and
 * two MutableState holders. This composable reads none of them and only forwards them to the
 * button's click handler. All colours use the theme's onTertiaryContainer, so icon and text
 * contrast with a tertiary-container background.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.GuideRequest
import java.io.File

/**
 * AI 指导建议卡 - 补充拍照卡片内容。
 */
@Composable
internal fun ColumnScope.CameraGuideCardContent(
    guide: GuideRequest,
    context: Context,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempPhotoFile: MutableState<File?>,
    imageUri: MutableState<Uri?>,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon: the null description makes accessibility services skip it and read the
        // texts instead.
        Icon(
            imageVector = Icons.Filled.PhotoCamera,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onTertiaryContainer,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the text column all the width left after the icon, spacers and button,
        // so a long target wraps here instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "AI 建议补充拍摄",
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge,
            )
            // A blank target, whether empty or whitespace only such as "  ", falls back to a fixed
            // generic prompt, so this line is never empty.
            Text(
                text = if (guide.target.isBlank()) "请拍摄关键部位" else guide.target,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A blank reason drops the whole line rather than showing the prefix with nothing
            // after it.
            if (guide.reason.isNotBlank()) {
                Text(
                    text = "原因：${guide.reason}",
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The caller's own MutableState holders go to PhotoHelpScreenKtPhotoHelpScreen7Lambda2, not snapshots of their
        // current values.
        Button(
            onClick =
                PhotoHelpScreenKtPhotoHelpScreen7Lambda2(
                    context,
                    cameraPermissionLauncher,
                    cameraLauncher,
                    tempPhotoFile,
                    imageUri,
                ),
        ) {
            Text("拍照")
        }
    }
}
