package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** lambda-5: document content label text. */
internal val DocumentAnalysisScreenLambda5: @Composable () -> Unit = {
    Text("文档内容")
}
