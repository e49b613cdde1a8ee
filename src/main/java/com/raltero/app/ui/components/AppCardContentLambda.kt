/*
 * Wraps a card's content lambda as a composable function object that takes a ColumnScope; on
 * invoke it ignores that scope and lays the content out in its own full-width Column, inset by
 * contentPadding.
 */
package com.raltero.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Card body: places the content in a full-width column inside the content padding.
internal class AppCardContentLambda(
    private val contentPadding: PaddingValues,
    private val content: @Composable ColumnScope.() -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(contentPadding)
        ) {
            // The content runs as an extension on the inner Column's scope, not on cardScope.
            content()
        }
    }
}
