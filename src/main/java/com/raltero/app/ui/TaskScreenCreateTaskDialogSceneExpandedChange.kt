/*
 * Copies the requested expanded flag into sceneExpanded, so the dropdown's open state lives in
 * that shared MutableState.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogSceneExpandedChange(
    private val sceneExpanded: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        sceneExpanded.value = it
    }

}
