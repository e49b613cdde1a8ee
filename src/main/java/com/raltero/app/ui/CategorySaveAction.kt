/*
 * Passes onSave a plain toMap() copy of the working map, not the live state map.
 */
package com.raltero.app.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

private fun categorySaveAction(onSave: (Map<String, Any?>) -> Unit, localData: SnapshotStateMap<String, Any?>): () -> Unit = {
    onSave(localData.toMap())
}
