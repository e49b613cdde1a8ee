/*
 * A factory function that builds a SyncDetailViewModel from the application context and ignores
 * the extras argument.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

class ReviewPlanViewModelInitializer(
    private val context: Context,
) : (CreationExtras) -> SyncDetailViewModel {
    override fun invoke(extras: CreationExtras): SyncDetailViewModel {
        // Throws ClassCastException unless the application context is a RalteRoApp.
        val application = context.getApplicationContext() as RalteRoApp
        // A new instance is made on every call.
        return SyncDetailViewModel(application)
    }
}
