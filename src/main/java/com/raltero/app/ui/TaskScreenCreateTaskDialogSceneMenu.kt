/*
 * Emits the scene dropdown's items from a list of (id, name) pairs; each item's click handler is a
 * TaskScreenCreateTaskDialogSelectScene that writes the chosen pair into the shared scene states
 * and closes the menu. An empty list yields no items.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Menu items of the scene dropdown, one per (id, name) pair
internal class TaskScreenCreateTaskDialogSceneMenu(
    private val scenes: List<Pair<String, String>>,
    private val sceneId: MutableState<String>,
    private val sceneName: MutableState<String>,
    private val sceneExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        for ((id, name) in scenes) {
            DropdownMenuItem(
                text = { TaskScreenCreateTaskDialogSceneItemLabel(name)() },
                onClick = remember(id, name) {
                    TaskScreenCreateTaskDialogSelectScene(
                        id,
                        name,
                        sceneId,
                        sceneName,
                        sceneExpanded
                    )
                }
            )
        }
    }

}
