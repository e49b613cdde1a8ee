/*
 * Adds three action buttons to a top bar row, each changing caller-owned MutableState: the batch
 * selection flag, the view mode string and the upload dialog flag. Each icon is derived from that
 * same state on every recomposition, so it also follows changes made elsewhere.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Visibility

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun RowScope.TopBarContent(
    isBatchMode: MutableState<Boolean>,
    selectedCourses: MutableState<Set<String>>,
    viewMode: MutableState<String>,
    showUploadDialog: MutableState<Boolean>
) {
    // The flag is flipped first, so the check below sees the new value; entering batch mode leaves
    // selectedCourses unchanged.
    IconButton(onClick = {
        isBatchMode.value = !isBatchMode.value
        // 退出批量模式时清空已选课程
        if (!isBatchMode.value) {
            selectedCourses.value = emptySet()
        }
    }) {
        Icon(
            imageVector = if (isBatchMode.value) Icons.Filled.CheckCircle else Icons.Filled.CheckCircleOutline,
            contentDescription = "批量选择"
        )
    }
    IconButton(onClick = {
        // 视图依次切换：grid → list → preview → grid
        viewMode.value = when (viewMode.value) {
            "grid" -> "list"
            "list" -> "preview"
            else -> "grid"
        }
    }) {
        Icon(
            imageVector = when (viewMode.value) {
                "grid" -> Icons.Filled.GridView
                "list" -> Icons.AutoMirrored.Filled.List
                else -> Icons.Filled.Visibility
            },
            contentDescription = "切换视图"
        )
    }
    // This button only sets the flag to true and never clears it.
    IconButton(onClick = { showUploadDialog.value = true }) {
        Icon(
            imageVector = Icons.Filled.PhotoCamera,
            contentDescription = "拍照介绍课程"
        )
    }
}
