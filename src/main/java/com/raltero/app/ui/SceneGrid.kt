/*
 * Shows visit scenes as a grid of chips, four per row: admin templates that aren't disabled, plus
 * user-made scenes kept in the practice_scenes preferences. Scenes are ordered by last use, and a
 * trailing 自定义 chip opens a dialog for adding a scene. Use times are loaded in a LaunchedEffect
 * keyed on the custom names, and SceneGridHandleSelect updates them when a scene is picked. The
 * dialog pieces share newSceneName, showAddDialog and customSceneNames with the grid.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.AccountBalance
import androidx.compose.material.icons.outlined.Apartment
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.Gavel
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.HealthAndSafety
import androidx.compose.material.icons.outlined.LocalHospital
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Psychology
import androidx.compose.material.icons.outlined.School
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.raltero.app.admin.AdminConfigManager

/**
 * 拜访场景网格：后台场景模板加上用户自建的场景，最近用过的排在前面；收起时显示前两行。
 * 选中一个场景记下使用时间并回调 onSelect(id, name)。
 */
@Composable
internal fun SceneGrid(selectedSceneId: String, onSelect: (String, String) -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("practice_scenes", Context.MODE_PRIVATE) }
    val builtinScenes = remember {
        // Only an explicit false hides a template; a missing or non-Boolean enabled value keeps
        // it. A missing id or name becomes the text null through toString.
        AdminConfigManager.sceneTemplates.filter { it["enabled"] != false }.map {
            val id = it["id"].toString()
            Triple(id, it["name"].toString(), sceneIcon(id))
        }
    }
    val customSceneNames = remember {
        // Custom names are stored as one string joined by |. Blank pieces are dropped, because
        // splitting an empty string yields one empty piece, so an absent pref gives an empty list.
        mutableStateOf(prefs.getString("custom_scenes", "").orEmpty().split("|").filter { it.isNotBlank() })
    }
    // The custom_ prefix keeps custom ids apart from template ids in the selection and in the
    // use-time map.
    val customScenes = customSceneNames.value.map { Triple("custom_$it", it, Icons.Outlined.Star) }
    val sceneUsedTimes = remember { mutableStateOf<Map<String, Long>>(emptyMap()) }
    // Keyed on the custom names, so adding a scene reloads the use times. builtinScenes is
    // remembered once and never changes afterwards.
    LaunchedEffect(customSceneNames.value) { sceneGridUsedTimes(builtinScenes, customScenes, prefs, sceneUsedTimes) }
    val expanded = remember { mutableStateOf(false) }
    val showAddDialog = remember { mutableStateOf(false) }
    val newSceneName = remember { mutableStateOf("") }
    // Remembered per onSelect, so the handler keeps one identity across recompositions and is
    // rebuilt only when the callback changes.
    val handleSelect = remember(onSelect) { SceneGridHandleSelect(prefs, onSelect, sceneUsedTimes) }

    // Never-used scenes count as 0. sortedByDescending is stable, so among ties the custom scenes
    // stay ahead of the templates, each in their stored order.
    val allScenes = (customScenes + builtinScenes).sortedByDescending { sceneUsedTimes.value[it.first] ?: 0L }
    // take(7) leaves room for the add chip: seven scenes plus that chip fill exactly two rows of
    // four.
    val shown = if (expanded.value) allScenes else allScenes.take(7)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (shown.map { it as Triple<String, String, ImageVector>? } + null).chunked(4).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null entry stands for the add chip. It is appended once after the shown
                // scenes, so it is always the last cell.
                row.forEach { scene ->
                    if (scene == null) {
                        SceneChip(Modifier.weight(1f), "自定义", Icons.Filled.Add, false, SceneGridShowAddDialogLambda(showAddDialog), null)
                    } else {
                        PracticeScreenKtSceneChipLambda3(
                            Modifier.weight(1f), scene.second, scene.third, scene.first == selectedSceneId,
                            SceneGridHandleSelectLambda(handleSelect, scene.first, scene.second), null
                        )()
                    }
                }
                // Pads a short last row with weighted spacers so its chips keep the width they
                // have in a full row. For example, five shown scenes plus the add chip give rows
                // of 4 and 2, with 2 spacers.
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        // The toggle appears only when collapsing hides some scenes, which means more than seven
        // in total.
        if (allScenes.size > 7) {
            TextButton(onClick = SceneGridExpandedToggleLambda(expanded), content = { SceneGridExpandButtonContent(allScenes, expanded)(this) })
        }
    }
    if (showAddDialog.value) {
        // Dismissing, confirming and cancelling all go through objects that share showAddDialog
        // and newSceneName.
        AlertDialog(
            onDismissRequest = SceneGridDismissAddDialog(showAddDialog, newSceneName),
            confirmButton = { SceneGridAddDialog(prefs, handleSelect, newSceneName, customSceneNames, showAddDialog)() },
            dismissButton = { SceneGridAddDialogButton(showAddDialog, newSceneName)() },
            title = PracticeScreenLambda15.content,
            text = { SceneGridNameField(newSceneName)() },
        )
    }
}

/** 场景卡片：选中时描边与图标、文字用强调色（accentOverride 为空时取主题主色）。 */
@Composable
internal fun SceneChip(
    modifier: Modifier,
    name: String,
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    accentOverride: Color?,
) {
    val accent = accentOverride ?: MaterialTheme.colorScheme.primary
    val content = PracticeScreenKtSceneChipLambda2(icon, selected, accent, name)
    // Unselected chips get a 1 dp outline at 35% alpha; a selected chip gets a 2 dp border in the
    // accent colour.
    OutlinedCard(
        onClick = PracticeScreenKtSceneChipClickLambda(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) accent else MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)),
    ) { content(this) }
}

/**
 * Maps template ids to icons. hr and interview share the person icon, and any unlisted id, custom
 * ids included, falls back to the chat icon.
 */
private fun sceneIcon(id: String): ImageVector = when (id) {
    "social" -> Icons.Outlined.Groups
    "education" -> Icons.Outlined.School
    "finance" -> Icons.Outlined.AccountBalance
    "hr", "interview" -> Icons.Outlined.Person
    "medical" -> Icons.Outlined.LocalHospital
    "legal" -> Icons.Outlined.Gavel
    "insurance" -> Icons.Outlined.Shield
    "psychology" -> Icons.Outlined.Psychology
    "realestate" -> Icons.Outlined.Apartment
    "publichealth" -> Icons.Outlined.HealthAndSafety
    else -> Icons.Outlined.Chat
}
