/*
 * Location permission result callback: a grant clears the needed flag and opens the map with the
 * pending flag before resetting that flag, and a denial goes to the view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

internal class LocationPermissionLauncher(
    private val viewModel: VisualAssistantViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) { viewModel.locationPermissionNeededState.value = false
            viewModel.openMap(viewModel.pendingMapOpen); viewModel.pendingMapOpen = false }
        else viewModel.onLocationPermissionDenied()
    }
}
