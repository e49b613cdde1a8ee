/*
 * Shows a text button that opens the quick-add dialog. A remembered boolean flag is set by the
 * show callback and cleared by the dialog's dismiss callback, and the dialog exists only while the
 * flag is true.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** 快速添加热词入口按钮，点击后弹出添加弹窗。 */
@Composable
fun HotwordQuickAddButton(
    text: String,
    modifier: Modifier = Modifier,
) {
    val showDelegate = remember { mutableStateOf(false) }
    TextButton(
        onClick = remember { HotwordQuickAddButtonShowLambda(showDelegate) },
        modifier = modifier,
    ) {
        Text("添加热词")
    }
    // Leaving and re-entering composition drops the dialog's remembered state, so each opening
    // starts fresh from the current text.
    if (showDelegate.value) {
        HotwordQuickAddDialog(
            initialText = text,
            onDismiss = remember { HotwordQuickAddButtonHideLambda(showDelegate) },
        )
    }
}
