/*
 * A suspend function over a CoroutineScope that holds the app context and the session view model.
 * Its invoke casts the context with as?, which gives null unless the context is a RalteRoApp.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.RalteRoApp
import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.CoroutineScope

private class SessionScreen7(
    private val appContext: Context,
    private val viewModel: SessionViewModel
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val app = appContext as? RalteRoApp
    }
}
