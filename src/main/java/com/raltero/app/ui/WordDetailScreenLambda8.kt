/*
 * Maps one affix entry from JSON onto a memoryRow in wordColor().
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import org.json.JSONObject

/**
 * Blank affix or meaning parts are dropped before joining, so affix "re" with an empty meaning
 * shows just re, with no dangling separator.
 */
internal val WordDetailScreenLambda8: @Composable (JSONObject) -> Unit = { o ->
    memoryRow(
        type = o.optString("part", "").ifBlank {
          "词缀"
        },
        text = listOf(o.optString("affix", ""), o.optString("meaning", "")
            ).filter { it.isNotBlank() }.joinToString(" · "),
        note = o.optString("example", ""),
        color = wordColor()
    )
}
