/*
 * A text-change callback that copies each received string into the description state, replacing
 * the old value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DescriptionSetter constructor(private val description: MutableState<String>) :
    Lambda<Unit>(1),
    (String) -> Unit {
    override fun invoke(it: String) {
        description.value = it
    }
}
