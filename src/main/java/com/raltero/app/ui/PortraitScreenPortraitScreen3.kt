/*
 * Forwards one call to loadPortrait on the supplied view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

internal fun loadPortraitOnStart(viewModel: PortraitViewModel) {
    viewModel.loadPortrait();
}
