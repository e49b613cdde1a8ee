/*
 * Draws the body of the document scan screen's error card. It shows the error message from the
 * scan state, then a small gap, then a button that acts on the view model and the captured bitmap.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.ErrorState
import com.raltero.app.viewmodel.ViewModelMarker

/**
 * Build this only while the scan state is an ErrorState, because the cast happens at render time
 * and any other ViewModelMarker throws ClassCastException.
 */
class DocumentScanErrorCardContent(
    private val state: ViewModelMarker,
    private val viewModel: DocumentScanViewModel,
    private val imageBitmap: MutableState<Bitmap?>
) {
    // Content of the enclosing Card; cardScope is the Card's column scope.
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(Modifier.padding(16.dp)) {
            Text(
                (state as ErrorState).message,
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(8.dp))
            // The click handler gets the MutableState itself, not a copy of its value, and the
            // button's content is a shared singleton lambda.
            Button(
                onClick = DocumentScanRecognizeClick(viewModel, imageBitmap),
                content = DocumentScanScreenSingletons.documentScanLambda29
            )
        }
    }
}
