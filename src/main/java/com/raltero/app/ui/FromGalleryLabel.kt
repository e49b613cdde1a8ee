/*
 * Row-scoped label for the gallery button, reading the multi-page flag on each recomposition:
 * adding from the album in multi-page mode, choosing from the album otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class FromGalleryLabel(
    private val multiPageMode: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        Text(
            text = if (this.multiPageMode.value) {
                "从相册加入"
            } else {
                "从相册选择"
            },
        )
    }
}
