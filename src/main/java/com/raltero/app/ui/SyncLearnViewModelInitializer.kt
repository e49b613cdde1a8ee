package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SyncLearnViewModel

private class SyncLearnViewModelInitializer(private val context: Context) : (CreationExtras) -> SyncLearnViewModel {
	override fun invoke(initializer: CreationExtras): SyncLearnViewModel {
		// Throws ClassCastException unless the application object is a RalteRoApp; the
		// CreationExtras are ignored.
		val app = context.applicationContext as RalteRoApp
		return SyncLearnViewModel(app)
	}
}
