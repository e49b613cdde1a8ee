/*
 * Composable lambda showing a two-line example correction; the \n breaks it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoDiagnosisScreenLambda14 = @Composable {
    Text("例：第3题学生答案是1/7不是5/7，应该判对；\n第7题实际答错了，漏写了负号")
}
