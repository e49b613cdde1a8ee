/*
 * Composable that shows a QuickUploadSuccess state's plain text in the small body style with 12dp
 * padding; the composer and Int arguments are not read.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.QuickUploadSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class PlainTextBlock(
    private val state: ViewModelMarker,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer?,
        p1: Int,
    ) {
        // Any state other than QuickUploadSuccess makes this cast throw ClassCastException.
        val s = state as QuickUploadSuccess
        Text(
            text = s.plainText,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
