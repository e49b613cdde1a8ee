/*
 * Builds a click handler that inverts the coach flag and then hides the more menu, so one tap both
 * toggles and closes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun CoachToggleAction(
    coachEnabled: MutableState<Boolean>,
    showMoreMenu: MutableState<Boolean>,
) = {
    coachEnabled.value = !coachEnabled.value
    showMoreMenu.value = false
}
