/*
 * Builds a SyncDetailViewModel from the application context, ignoring the CreationExtras argument,
 * so an instance can serve as a factory function for that view model.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncDetailViewModel

class ExamPaperScreenViewModelInitializer(val context: Context) :
        kotlin.Function1<CreationExtras, SyncDetailViewModel> {
    override fun invoke(extras: CreationExtras): SyncDetailViewModel {
        // Throws ClassCastException unless the application class is RalteRoApp.
        val application = context.applicationContext as RalteRoApp
        // Each call returns a new view model instance; nothing here caches it.
        return SyncDetailViewModel(application)
    }
}
