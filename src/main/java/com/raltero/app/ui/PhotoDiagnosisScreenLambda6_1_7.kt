/*
 * Draws the failure panel of the photo diagnosis screen: a bold heading in the theme's error
 * color, the failure text from msg, and a button that retries the diagnosis. The view model,
 * subject and both state holders are not read while drawing. They are only handed to the button's
 * click handler, which reads them when pressed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class PhotoDiagnosisScreenLambda6_1_7(
    private val msg: String,
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject,
    private val imageBase64Delegate: MutableState<String>,
    private val useVisionModelDelegate: MutableState<Boolean?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "AI诊断失败",
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold,
            )
            // Small body text with a 4dp top gap keeps the failure text close to the heading above
            // it.
            Text(
                text = msg,
                modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                style = MaterialTheme.typography.bodySmall,
            )
            // Leaves 12dp between the text block and the retry button.
            Spacer(modifier = Modifier.height(12.dp))
            // A new click handler is built on each composition. The button content is the existing
            // PhotoDiagnosisScreenLambda8 value, not one built here.
            Button(
                onClick = PhotoDiagnosisScreenLambda6_1_7_1_1(viewModel, subject, imageBase64Delegate, useVisionModelDelegate),
                content = PhotoDiagnosisScreenLambda8,
            )
        }
    }
}
