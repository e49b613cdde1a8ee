package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.raltero.app.admin.ConfigCategory
import com.raltero.app.admin.ConfigField

/**
 * Rows are keyed by position because key is null. A field whose edit is stored as null still shows
 * defaultValue.
 */
private fun categoryConfigLazyColumn(
    category: ConfigCategory,
    localData: SnapshotStateMap<String, Any?>,
    hasChanges: MutableState<Boolean>
): LazyListScope.() -> Unit = {
    items(
        count = category.fields.size,
        key = null,
        contentType = { i -> contentTypeDefault(category.fields[i]) }
    ) { index ->
        val field = category.fields[index]
        // Unsaved edits take precedence over the field's default value
        val value = localData[field.key] ?: field.defaultValue
        FieldEditor(field, value, fieldChangeHandler(localData, field, hasChanges))
    }
}

/** The rows' content type: one type for every field, as `items(list)` gives. */
private fun contentTypeDefault(field: ConfigField): Any? = null

/** A field's edit goes into the working copy and marks it changed, as `CategoryConfigPanel`'s rows do. */
private fun fieldChangeHandler(localData: SnapshotStateMap<String, Any?>, field: ConfigField, hasChanges: MutableState<Boolean>): (Any?) -> Unit = {
    localData[field.key] = it
    hasChanges.value = true
}
