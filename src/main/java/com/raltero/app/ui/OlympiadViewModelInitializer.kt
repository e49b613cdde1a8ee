package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

class OlympiadViewModelInitializer(private val context: Context) : (CreationExtras) -> SyncDetailViewModel {
    override fun invoke(extras: CreationExtras): SyncDetailViewModel {
        // extras is unused. The cast throws ClassCastException unless the application class is
        // RalteRoApp.
        val application = context.applicationContext as RalteRoApp
        return SyncDetailViewModel(application)
    }
}
