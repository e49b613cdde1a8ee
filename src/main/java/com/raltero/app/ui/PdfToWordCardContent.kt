/*
 * Shows the PDF-picking part of a card. While selectedFile holds a file, it shows a row with that
 * file's name and a button that clears both selection states; otherwise it shows a full-width
 * button that opens fileLauncher for PDF documents. The launcher's result is not handled here, so
 * whoever owns fileLauncher must set both states, and converting only disables the pick button.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File

/**
 * selectedFile alone decides which branch shows, while selectedFileName only supplies the text, so
 * the two must be set and cleared together.
 */
@Composable
internal fun ColumnScope.PdfToWordCardContent(
    selectedFile: MutableState<File?>,
    selectedFileName: MutableState<String>,
    fileLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    converting: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text("方式一：选择 PDF 文件", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(10.dp))
        // A non-null file with an empty name still takes this branch and shows a row with blank
        // text.
        if (selectedFile.value != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.Description,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the name whatever width the icon and close button leave, so
                    // a long name can't push the button out; maxLines = 1 keeps it to one line.
                    Text(
                        text = selectedFileName.value,
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Resetting both states makes the next recomposition show the pick button
                    // again; converting is not checked, so this stays clickable during a
                    // conversion.
                    IconButton(
                        onClick = {
                            selectedFile.value = null
                            selectedFileName.value = ""
                        },
                        modifier = Modifier.size(24.dp)
                    ) {
                        PdfToWordScreenLambda4.Content()
                    }
                }
            }
        } else {
            // launch takes an array of MIME types, and only application/pdf is offered; the button
            // is disabled while converting.value is true, so no new pick starts mid-conversion.
            Button(
                onClick = { fileLauncher.launch(arrayOf("application/pdf")) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !converting.value
            ) {
                with(PdfToWordScreenLambda5) { Content() }
            }
        }
    }
}
