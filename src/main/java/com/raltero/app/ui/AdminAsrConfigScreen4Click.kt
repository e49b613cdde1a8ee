/*
 * A click handler object that starts one save at a time. It marks saving first and then launches
 * saveAdminAsrConfig in the given scope. saveAdminAsrConfig is the code that clears the flag
 * again.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdminAsrConfigScreen4Click(
    private val scope: CoroutineScope,
    private val saving: MutableState<Boolean>,
    private val backend: BackendMarker,
    private val config: MutableState<AsrEngineConfig>,
    private val snackbarHostState: SnackbarHostState,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Returns early while a save is running, so a repeated tap cannot start a second request.
        if (saving.value) return
        // Set before the launch, so a tap arriving before the coroutine starts already sees true.
        saving.value = true
        scope.launch {
            saveAdminAsrConfig(backend, config, snackbarHostState, error, saving)
        }
    }
}
