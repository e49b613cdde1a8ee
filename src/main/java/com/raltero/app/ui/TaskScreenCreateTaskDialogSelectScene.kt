/*
 * Applies one scene choice by writing its id and name together, so the two states match after a
 * pick, and then closes the dropdown.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogSelectScene(
    private val id: String,
    private val name: String,
    private val sceneId: MutableState<String>,
    private val sceneName: MutableState<String>,
    private val sceneExpanded: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        sceneId.value = id
        sceneName.value = name
        sceneExpanded.value = false
    }

}
