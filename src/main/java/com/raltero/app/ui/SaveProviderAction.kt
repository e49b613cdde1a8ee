/*
 * Holds the shared Compose state and scope, so a save can be started with just the form fields.
 * Each invocation launches saveProvider on the IO dispatcher and returns at once. Results appear
 * later through snackbars and the state holders.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveProviderAction(
    private val scope: CoroutineScope,
    private val editingProvider: MutableState<SmsProvider?>,
    private val snackbarHost: SnackbarHostState,
    private val showEditDialog: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val providers: MutableState<List<SmsProvider>>
) {
    operator fun invoke(
        name: String,
        type: String,
        enabled: Boolean,
        priority: Int,
        config: Map<String, Any?>,
        remark: String
    ) {
        // The Job is not kept, so repeated calls can run at the same time, and cancelling scope
        // also cancels any save still pending.
        scope.launch(Dispatchers.IO) {
            saveProvider(
                name,
                type,
                enabled,
                priority,
                config,
                remark,
                editingProvider,
                snackbarHost,
                showEditDialog,
                scope,
                loading,
                providers
            )
        }
    }
}
