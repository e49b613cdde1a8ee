/*
 * Row-scoped content for a button that shows an 18dp progress spinner while isUploadingKb is true
 * and the knowledge-base label otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DocumentScanButtonContent(
    private val isUploadingKb: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        // Reading the state during composition subscribes this content, so toggling isUploadingKb
        // recomposes it without a new instance.
        if (isUploadingKb.value) {
            CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.size(18.dp))
        } else {
            Text("存入知识库")
        }
    }
}
