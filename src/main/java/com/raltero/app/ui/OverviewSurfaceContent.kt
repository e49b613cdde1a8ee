/*
 * Places a new OverviewColumnContent inside a SelectionContainer and invokes it from the
 * container's content lambda on each composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable

// 概要文本可选中复制
internal class OverviewSurfaceContent(
    private val overview: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = SelectionContainer(
        content = { OverviewColumnContent(overview)() }
    )
}
