package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun startSmsProviderLoad(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>,
    snackbarHost: SnackbarHostState
) = DisplayFormatter.loadSmsProviders(loading, providers, scope, snackbarHost)
