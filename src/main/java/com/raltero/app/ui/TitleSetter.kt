/*
 * A text-change callback that stores each new string as the title, and that title decides whether
 * confirming is enabled.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class TitleSetter constructor(private val title: MutableState<String>) : Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(it: String) {
        title.value = it
    }
}
