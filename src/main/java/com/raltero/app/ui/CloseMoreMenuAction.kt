/*
 * Builds a click handler that sets the more-menu flag to false; calling this function only returns
 * the lambda and does not close anything itself.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun CloseMoreMenuAction(showMoreMenu: MutableState<Boolean>) = {
    showMoreMenu.value = false
}
