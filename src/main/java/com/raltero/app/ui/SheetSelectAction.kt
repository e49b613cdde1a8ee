/*
 * Builds a click handler that selects a sheet by writing index into sheetIdx.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private fun sheetSelectAction(
    index: Int,
    sheetIdx: MutableState<Int>,
): () -> Unit = { sheetIdx.value = index }
