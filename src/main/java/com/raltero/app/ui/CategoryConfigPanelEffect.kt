/*
 * Replaces a panel's editable copy of one category's values with fresh data and resets the
 * unsaved-changes flag.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * 用传入的配置重置本地数据，并清除未保存修改标记
 */
suspend fun CategoryConfigPanelEffect(localData: SnapshotStateMap<String, Any?>, data: Map<String, Any?>, hasChanges: MutableState<Boolean>) {
    // Clearing before putAll drops keys that are absent from data: local {a, b} with data {a} ends
    // as {a}.
    localData.clear()
    localData.putAll(data)
    hasChanges.value = false
}
