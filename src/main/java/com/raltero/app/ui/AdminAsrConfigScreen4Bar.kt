/*
 * Draws the full-width save button of the bottom bar. AdminAsrConfigScreen4Click handles the tap
 * using the shared state, and AdminAsrConfigScreen4Button draws the label. While saving is true,
 * the button is disabled and its label changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

@Composable
fun RowScope.AdminAsrConfigScreen4Bar(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    backend: BackendMarker,
    config: MutableState<AsrEngineConfig>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>
) {
    // A new click object is built on each recomposition. It holds only references to the shared
    // state, so nothing is lost when it is replaced.
    Button(
        onClick = AdminAsrConfigScreen4Click(scope, saving, backend, config, snackbarHostState, error),
        enabled = !saving.value,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        AdminAsrConfigScreen4Button(saving)
    }
}
