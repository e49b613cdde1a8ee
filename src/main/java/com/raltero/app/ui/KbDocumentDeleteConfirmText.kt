package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.KbDocument

class KbDocumentDeleteConfirmText(private val doc: KbDocument?) {
    @Composable
    operator fun invoke() {
        // Uses the title, or fileName when the title is null.
        Text("确定要删除「${doc?.title ?: doc?.fileName}」吗？")
    }
}
