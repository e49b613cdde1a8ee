/*
 * Text-change callback for the title field: each new string replaces editTitle, which the field
 * shows on the next composition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Stores the edited course title. */
internal class CourseCenterScreenTitleChangeAction(
    private val editTitle: MutableState<String>,
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(it: String) { editTitle.value = it }
}
