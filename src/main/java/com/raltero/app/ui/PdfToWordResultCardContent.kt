/*
 * Draws the body of the card shown when a conversion has finished: a check icon beside the
 * completion title, the result text, the file's name, and a row with an open button and a share
 * button. The result text is read from the resultInfo holder, so it follows later writes to it.
 * The file and context are fixed for each instance, and both are handed to PdfToWordOpenAction and
 * PdfToWordShareAction, which run when their buttons are tapped.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import java.io.File

/**
 * Reading resultInfo.value during composition makes the card recompose whenever the result text
 * changes.
 */
class PdfToWordResultCardContent(
    private val file:    File,
    private val resultInfo: MutableState<String>,
    private val context: Context
) {
    // Content of the result card shown once the conversion has finished
    @Composable
    operator fun invoke(card: ColumnScope) {
        // The Column centers every child horizontally. The button row fills the whole width, so
        // its own arrangement decides where the two buttons sit.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row {
                // The icon only decorates the title beside it, so it has no content description.
                // This Row sets no vertical alignment and keeps the default top alignment.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "转换完成", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            }
            Spacer(modifier = Modifier.height(4.dp))
            // This text reads resultInfo.value during composition, so it is the part of the card
            // that changes as the result text changes.
            Text(text = resultInfo.value, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.height(6.dp))
            // Only the file's name is shown here, not its full path.
            Text(text = "文件：${file.name}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping this button runs a PdfToWordOpenAction built from this card's file and
                // context.
                Button(
                    onClick = PdfToWordOpenAction(file, context)
                ) {
                    Text(text = "用 WPS 打开")
                }
                // The weight spacer takes all leftover width, pushing the share button to the far
                // end; spacedBy still adds 8dp on each side.
                Spacer(modifier = Modifier.weight(1.0f))
                // The share button gets a PdfToWordShareAction built from the same file and
                // context as the open button.
                OutlinedButton(
                    onClick = PdfToWordShareAction(file, context)
                ) {
                    Text(text = "分享")
                }
            }
        }
    }
}
