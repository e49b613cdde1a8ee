package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class WrongAnswerViewModelInitializer(
    private val context: Context,
) : (CreationExtras) -> SyncDetailViewModel {
    /**
     * The initializer argument is unused; the application context is cast to RalteRoApp, which
     * throws ClassCastException if it is another Application class.
     */
    override fun invoke(initializer: CreationExtras): SyncDetailViewModel {
        return SyncDetailViewModel(context.applicationContext as RalteRoApp)
    }
}
