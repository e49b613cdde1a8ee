package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

class ViewModelInitializer(private val context: Context) {
    operator fun invoke(initializer: CreationExtras): SyncDetailViewModel {
        // Throws ClassCastException unless the application class is RalteRoApp; the extras are
        // ignored.
        val app = context.applicationContext as RalteRoApp
        return SyncDetailViewModel(app)
    }
}
