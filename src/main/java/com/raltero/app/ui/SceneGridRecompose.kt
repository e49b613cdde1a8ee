/*
 * Composable that calls SceneGrid again with the same selected id and callback when invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 重组时重新调用 SceneGrid */
internal class SceneGridRecompose(
    private val selectedSceneId: String,
    private val onSelect: (String, String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SceneGrid(selectedSceneId, onSelect)
    }
}
