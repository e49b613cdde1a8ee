package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class ViewModelInitializer(
    private val context: Context
) : (CreationExtras) -> SyncDetailViewModel {
    /**
     * Throws ClassCastException unless the application object is a RalteRoApp; the extras go
     * unused.
     */
    override fun invoke(it: CreationExtras): SyncDetailViewModel {
        val app = context.applicationContext as RalteRoApp
        return SyncDetailViewModel(app)
    }
}
