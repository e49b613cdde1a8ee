/*
 * Maps one association entry from JSON onto a memoryRow in progressTint().
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import org.json.JSONObject

/**
 * optString returns the empty default for missing keys; a blank type falls back to the association
 * label.
 */
internal val WordDetailScreenLambda7: @Composable (JSONObject) -> Unit = { o ->
    memoryRow(
        type = o.optString("type", "").ifBlank {
          "关联"
        },
        text = o.optString("word", ""),
        note = o.optString("note", ""),
        color = progressTint()
    )
}
