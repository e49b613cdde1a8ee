package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.StudentGrowthViewModel

// viewModel factory initializer: builds the view model from the application instance.
internal class StudentGrowthViewModelInitializer(private val context: Context) : (CreationExtras) -> StudentGrowthViewModel {
    override fun invoke(init: CreationExtras): StudentGrowthViewModel {
        // CreationExtras is ignored. The cast throws ClassCastException if the application class
        // is not RalteRoApp.
        val app = context.applicationContext as RalteRoApp
        return StudentGrowthViewModel(app)
    }
}
