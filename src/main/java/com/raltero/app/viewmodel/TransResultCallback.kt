package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

// 把转写进度文字写入界面状态
/**
 * Each message replaces transcribeMessage. Only the latest one is kept.
 */
object TransResultCallback : (String) -> Unit {
        override fun invoke(msg: String) {
            AudioImportViewModel.uiStateFlow.update { it.copy(transcribeMessage = msg) }
        }
    }
