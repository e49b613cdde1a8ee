package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Content of a button's row (Button's content lambda runs `with(action) { invoke() }`). */
interface RowScopeAction {
    @Composable
    fun RowScope.invoke()
}

/** Content of a card's column (Card's content lambda runs `with(action) { invoke() }`). */
interface ColumnScopeAction {
    @Composable
    fun ColumnScope.invoke()
}
