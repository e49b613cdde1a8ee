/*
 * Returns a profile's id, typed as Any, through an invoke operator.
 */
package com.raltero.app.ui

private object PsychHelpIdSelector {
    operator fun invoke(profile: PsychProfile): Any = profile.id
}
