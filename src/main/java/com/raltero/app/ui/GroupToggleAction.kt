/*
 * Flips the group's flag keyed by label; a missing entry counts as expanded, so it becomes false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

// 未记录的分组视为展开状态
internal fun toggleGroupExpanded(expandedStates: SnapshotStateMap<String, Boolean>, group: GradeGroup) {
    val expanded = expandedStates[group.label] ?: true
    expandedStates[group.label] = !expanded
}
