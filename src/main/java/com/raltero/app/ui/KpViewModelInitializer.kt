package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

class KpViewModelInitializer(
    private val context: Context,
) : Function1<CreationExtras, SyncDetailViewModel> {
    /**
     * The cast throws ClassCastException if the application class is not RalteRoApp.
     */
    override fun invoke(initializer: CreationExtras): SyncDetailViewModel = SyncDetailViewModel((context.applicationContext as RalteRoApp))
}
