/*
 * Row-scoped label for the capture button that reads the multi-page flag during composition,
 * showing the add-and-capture-next text in multi-page mode and the retake text otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class RetakeOrAddLabel(
    private val multiPageMode: MutableState<Boolean>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        Text(
            text = if (this.multiPageMode.value) {
                "加入并拍下一张"
            } else {
                "重新拍照"
            },
        )
    }
}
