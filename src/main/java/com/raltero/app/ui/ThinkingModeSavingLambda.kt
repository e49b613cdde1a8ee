/*
 * Supplies content for a row-scoped button. While isSaving, it shows a 16 dp spinner in onPrimary
 * colour, an 8 dp gap and a saving label; otherwise, a save-to-server label. isSaving is fixed at
 * construction, so switching between the two needs a new instance.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ThinkingModeSavingLambda(
    private val isSaving: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) { if (isSaving) { CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp, color = MaterialTheme.colorScheme.onPrimary); Spacer(Modifier.width(8.dp)); Text("保存中…") } else { Text("保存到服务器") } }
}
