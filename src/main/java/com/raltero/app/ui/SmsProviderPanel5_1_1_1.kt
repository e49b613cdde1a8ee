/*
 * Suspending handler that hides the edit dialog, shows its fixed snackbar message, and then
 * reloads providers. showSnackbar suspends until the snackbar is dismissed, so the reload starts
 * only after that.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SmsProviderPanel5_1_1_1(
    private val snackbarHost: SnackbarHostState,
    private val showEditDialog: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val providers: MutableState<List<SmsProvider>>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(currentScope: CoroutineScope) {
        showEditDialog.value = false
        snackbarHost.showSnackbar("保存成功")
        startSmsProviderLoad(scope, loading, providers, snackbarHost)
    }
}
