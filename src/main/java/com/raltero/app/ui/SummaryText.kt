/*
 * Composable that renders a QuickUploadSuccess state's summary through FormattedText, passing a
 * 12dp padding modifier and 14.sp as positional arguments; the composer and Int arguments are not
 * read.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.components.FormattedText
import com.raltero.app.viewmodel.QuickUploadSuccess
import com.raltero.app.viewmodel.ViewModelMarker

internal class SummaryText(
    private val state: ViewModelMarker,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        // Throws ClassCastException unless state is QuickUploadSuccess.
        val s = state as QuickUploadSuccess
        FormattedText(
            s.summary,
            Modifier.padding(12.dp),
            14.sp,
        )
    }
}
