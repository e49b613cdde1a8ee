/*
 * Wraps the save row in a BottomAppBar. This overload of AdminAsrConfigScreen fills the scaffold's
 * bottomBar slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

@Composable
fun AdminAsrConfigScreen(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    backend: BackendMarker,
    config: MutableState<AsrEngineConfig>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>
) {
    BottomAppBar {
        // BottomAppBar's content lambda runs in a RowScope, which the RowScope receiver of
        // AdminAsrConfigScreen4Bar requires.
        AdminAsrConfigScreen4Bar(scope, saving, backend, config, snackbarHostState, error)
    }
}
