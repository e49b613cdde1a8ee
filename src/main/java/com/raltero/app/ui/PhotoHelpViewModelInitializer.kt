package com.raltero.app.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.PhotoHelpViewModel

// ───────────────────────────────────────────── ViewModel factory ─────────────────────────────────────────────

/** ViewModelFactory-style initializer for PhotoHelpViewModel. */
internal class PhotoHelpViewModelInitializer(private val context: Context) : Function1<CreationExtras, PhotoHelpViewModel> {
    override fun invoke(initializer: CreationExtras): PhotoHelpViewModel {
        // Both casts throw ClassCastException unless context is a ComponentActivity whose
        // application is RalteRoApp.
        return PhotoHelpViewModel(
            (((context as ComponentActivity)).applicationContext as RalteRoApp),
        )
    }
}
