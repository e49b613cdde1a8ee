package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.DocumentScanViewModel

/** viewModel 工厂的 initializer：用应用实例创建 DocumentScanViewModel */
internal class DocumentScanViewModelInitializer(
    private val context: Context
) : (CreationExtras) -> DocumentScanViewModel {
    override fun invoke(initializer: CreationExtras): DocumentScanViewModel {
        // This cast throws unless the application class is RalteRoApp. The CreationExtras
        // argument is not used.
        val app = context.applicationContext as RalteRoApp
        return DocumentScanViewModel(app)
    }
}
