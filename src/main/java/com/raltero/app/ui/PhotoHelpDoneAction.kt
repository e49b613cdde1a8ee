package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PhotoHelpViewModel

@Composable
private fun ColumnScope.PhotoHelpDoneAction(viewModel: PhotoHelpViewModel, question: State<String>) {
    viewModel.addTodoFromSession("完成操作：" + question.value.take(20))
}
