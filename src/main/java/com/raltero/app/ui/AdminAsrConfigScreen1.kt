/*
 * Entry composable for the admin ASR engine settings page. It picks a backend, holds the loading,
 * saving, config and error state, starts one load, and passes everything to the scaffold. The same
 * MutableState objects are shared by reference with the loader, the save click and the editor, so
 * a write in any of them changes what the others show.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminAsrConfigScreen(onBack: () -> Unit = {}) {
    val ctx = LocalContext.current
    // When BackendFactory.backend is null, a new CtyunBackendAdapter is used. Load and save both
    // cast the backend to CtyunBackendAdapter.
    val backend = remember { BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Starts as true so the spinner shows before the first load finishes.
    val loading = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf(false) }
    val config = remember { mutableStateOf(AsrEngineConfig.defaultConfig()) }
    val error = remember { mutableStateOf<String?>(null) }

    // The Unit key runs the load once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        loadAdminAsrConfig(backend, loading, config, error)
    }

    AdminAsrConfigScaffold(onBack, scope, saving, backend, config, snackbarHostState, error, loading)
}
