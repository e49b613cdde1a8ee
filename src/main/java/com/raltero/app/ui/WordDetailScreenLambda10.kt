package com.raltero.app.ui

import androidx.compose.runtime.Composable
import org.json.JSONObject

internal object WordDetailScreenLambda10 {
    /** Grammar row: the point as title, the non-blank example and tip on separate lines. */
    @Composable
    operator fun invoke(json: JSONObject): Unit {
        // A missing key yields an empty title instead of throwing.
        val point: String = json.optString("point", "")
        // Blank parts are dropped so no stray lines appear. For example, example "a" and tip " "
        // give "a", and both blank give "".
        val detail: String = listOf(json.optString("example", ""), json.optString("tip", "")).filter { it.isNotBlank() }.joinToString("\n")
        memoryRow("语法", point, detail, conceptErrorColor())
    }

}
