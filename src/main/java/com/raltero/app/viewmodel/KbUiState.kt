package com.raltero.app.viewmodel

/** 知识库页的状态：错误提示与上传进度文字（空串表示空闲或成功）。 */
data class KbUiState(val error: String?, val uploadProgress: String)
