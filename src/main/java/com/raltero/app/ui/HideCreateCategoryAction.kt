/*
 * Closes the create-category dialog by setting its visibility state to false; calling it when
 * already hidden changes nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class HideCreateCategoryAction(
    private val showCreateCategoryDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showCreateCategoryDialog.value = false
    }
}
