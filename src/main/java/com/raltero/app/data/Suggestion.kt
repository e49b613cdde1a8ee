/*
 * Plain value holder, not a Room entity, pairing a type (default "ask") with text and label.
 */
package com.raltero.app.data

data class Suggestion(
    val type: String = "ask",
    val text: String = "",
    val label: String = ""
)
