/*
 * Maps one extension entry from JSON onto a memoryRow in skyTone().
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import org.json.JSONObject

/**
 * The main text comes from the text key; a blank type shows the extension label.
 */
internal val WordDetailScreenLambda9: @Composable (JSONObject) -> Unit = { o ->
    memoryRow(
        type = o.optString("type", "").ifBlank {
          "延伸"
        },
        text = o.optString("text", ""),
        note = o.optString("note", ""),
        color = skyTone()
    )
}
