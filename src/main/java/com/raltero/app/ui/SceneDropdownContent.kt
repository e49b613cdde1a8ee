/*
 * Draws a read-only scene picker inside an exposed dropdown menu box. The text field shows the
 * chosen scene name, and its trailing arrow follows sceneExpanded. The menu lists scenes through
 * TaskScreenCreateTaskDialogSceneMenu. All selection state lives in the caller's MutableState
 * holders, which that builder receives so it can update the id, name and expansion.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.SceneDropdown(
    sceneId: MutableState<String>,
    sceneName: MutableState<String>,
    sceneExpanded: MutableState<Boolean>,
    scenes: List<Pair<String, String>>
) {
    OutlinedTextField(
        value = sceneName.value,
        onValueChange = {},
        readOnly = true,
        label = SceneDropdownLabel,
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = sceneExpanded.value) },
        shape = RoundedCornerShape(8.dp)
    )
    ExposedDropdownMenu(
        expanded = sceneExpanded.value,
        onDismissRequest = remember { { sceneExpanded.value = false } },
        content = {
        TaskScreenCreateTaskDialogSceneMenu(scenes, sceneId, sceneName, sceneExpanded)(this)
    })
}

/** 场景下拉框的标签 */
internal val SceneDropdownLabel: @Composable () -> Unit = { Text("选择场景") }
