/*
 * Composable label for a full-text toggle that reads showFullText on each composition: 收起
 * (collapse) when true, 展开全部 (expand all) when false.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ToggleLabelButtonText(
    private val showFullText: MutableState<Boolean>,
) : Function3<RowScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        scope: RowScope,
        composer: Composer?,
        p2: Int,
    ) {
        Text(text = if (showFullText.value) "收起" else "展开全部")
    }
}
