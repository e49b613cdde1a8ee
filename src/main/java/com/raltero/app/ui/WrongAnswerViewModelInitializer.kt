package com.raltero.app.ui

import android.content.Context
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class WrongAnswerViewModelInitializer(
    private val context: Context,
) : (j2.b_2) -> SyncDetailViewModel {
    /**
     * The initializer argument is unused; the application context is cast to RalteRoApp, which
     * throws ClassCastException if it is another Application class.
     */
    override fun invoke(initializer: j2.b_2): SyncDetailViewModel {
        return SyncDetailViewModel(context.applicationContext as RalteRoApp)
    }
}
