/*
 * After a delete, shows a confirmation snackbar and then starts reloading the provider list.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun onProviderDeleted(
    snackbarHost: SnackbarHostState,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>
) {
    snackbarHost.showSnackbar("已删除")
    // showSnackbar suspends until the snackbar is dismissed, so the reload begins only after the
    // message closes.
    startSmsProviderLoad(scope, loading, providers, snackbarHost)
}
