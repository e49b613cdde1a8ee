package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.data.Todo

/** 顶部标题：新建待办 / 编辑待办 */
class TodoEditDialogTitle(private val existing: Todo?) {

    @Composable
    operator fun invoke() {
        Text(
            text = if (existing == null) "新建待办" else "编辑待办",
            fontWeight = FontWeight.Bold
        )
    }
}
