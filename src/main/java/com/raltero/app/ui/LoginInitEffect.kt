/*
 * Runs as a suspend block with a coroutine scope, reading the auth state and a flag owned by the
 * caller, and acting only while the user is logged in and the flag is still false.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AuthUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Starts the background setup tasks once, as soon as the user is logged in.
internal class LoginInitEffect(
    private val authState: State<AuthUiState>,
    private val loginInitDone: MutableState<Boolean>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (authState.value.isLoggedIn && !loginInitDone.value) {
            // Nothing here resets the flag, so the four tasks start at most once for each flag
            // instance, even across a later logout and login.
            loginInitDone.value = true
            // The four launches are neither joined nor ordered, and they run concurrently on the
            // IO dispatcher.
            scope.launch(Dispatchers.IO, block = loginInitTask1(context))
            scope.launch(Dispatchers.IO, block = loginInitTask2(context))
            scope.launch(Dispatchers.IO, block = loginInitTask3())
            scope.launch(Dispatchers.IO, block = loginInitTask4(context))
        }
    }
}
