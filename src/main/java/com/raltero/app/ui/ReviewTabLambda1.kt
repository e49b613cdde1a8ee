/*
 * Lays out two full-width actions that hand control back through the onPick and onPickMulti
 * callbacks, then reflects the loading flag and error string it was constructed with. It keeps no
 * state of its own, so the caller must build it again with fresh values for the progress row or
 * error text to change.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Pick buttons of the review tab, followed by its loading and error state.
internal class ReviewTabLambda1(
    private val onPick: () -> Unit,
    private val onPickMulti: () -> Unit,
    private val reviewLoading: Boolean,
    private val reviewError: String?,
) {
    @Composable
    fun invoke() {
        Button(onClick = onPick, modifier = Modifier.fillMaxWidth()) {
            Text("单张 · 详细诊断")
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The outlined style sets the multi-photo action apart from the single-photo one, and both
        // fill the available width.
        OutlinedButton(onClick = onPickMulti, modifier = Modifier.fillMaxWidth()) {
            Text("多张 · 横向对比")
        }
        // Loading and error are checked separately, so the progress row and the error text can
        // show at the same time.
        if (reviewLoading) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "正在分析照片…",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp
                )
            }
        }
        // A null error draws nothing, not even the spacer, while an empty string still adds the
        // spacer and an empty text.
        reviewError?.let { err ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(err, color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
        }
    }
}
