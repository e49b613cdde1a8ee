/*
 * Text-change callback for the description field: each new string replaces editDescription, which
 * the field reads back as its value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Stores the edited course description. */
internal class CourseCenterScreenDescriptionChangeAction(
    private val editDescription: MutableState<String>,
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(it: String) { editDescription.value = it }
}
