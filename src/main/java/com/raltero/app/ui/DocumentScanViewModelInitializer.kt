package com.raltero.app.ui

import android.content.Context
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.DocumentScanViewModel

private fun DocumentScanViewModelInitializer(context: Context): DocumentScanViewModel {
    // This cast throws unless the application object is RalteRoApp.
    val app = context.applicationContext as RalteRoApp
    return DocumentScanViewModel(app)
}
