/*
 * Reloads the SMS provider list after an enable or disable change by passing the same loading
 * flag, list state, scope and snackbar to startSmsProviderLoad.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// ── 启用/禁用变更后重载 ────────────────────────────────────
internal fun reloadAfterToggle(
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>,
    scope: CoroutineScope,
    snackbarHost: SnackbarHostState
) {
    startSmsProviderLoad(scope, loading, providers, snackbarHost)
}
