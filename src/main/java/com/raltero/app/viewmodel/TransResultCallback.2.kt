package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

// 把转写进度文字写入界面状态
internal val transResultCallback: (String) -> Unit = { msg ->
    uiStateFlow.update { it.copy(cliLabel = msg) }
}
