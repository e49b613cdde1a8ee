/*
 * Dismisses what's-new: saves the completed version code to the view model's onboarding
 * preferences, then hides and empties the what's-new state.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.HomeViewModel

internal class HomeScreenLambda23(private val viewModel: HomeViewModel) : Function0<Unit> {
    override fun invoke() {
        // Store version code 263 as completed, then hide the what's-new content
        val prefs = viewModel.getApplication<android.app.Application>().getSharedPreferences(viewModel.onboardingPrefsName, 0)
        prefs.edit().putInt(viewModel.completedVersionCodeKey, 263).apply()
        viewModel._whatsNewVisible.value = false
        viewModel._whatsNewItems.value = emptyList()
    }
}
