package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** lambda-6: paste hint text. */
internal val DocumentAnalysisScreenLambda6: @Composable () -> Unit = {
    Text("粘贴文章/文档/会议纪要等文本内容…")
}
