package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** lambda-2: question prompt text. */
internal val DocumentAnalysisScreenLambda2: @Composable () -> Unit = {
    Text("向文档提问：总结、追问或要建议…")
}
