/*
 * Lays out the page: a top bar with a back button, a bottom bar holding the save button, a
 * snackbar host, and a body. The body shows a spinner while loading and the config editor
 * otherwise. Errors get no branch of their own here; the error state goes to the editor with the
 * config. The selected tab index is remembered here, so it lasts across recompositions but resets
 * if the scaffold leaves composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminAsrConfigScaffold(
    onBack: () -> Unit,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    backend: BackendMarker,
    config: MutableState<AsrEngineConfig>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>,
    loading: MutableState<Boolean>
) {
    // The engine tab of the editor: 0 local, 1 xingchen, 2 import audio.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Two slots use overloads of AdminAsrConfigScreen, told apart by their parameters. The
    // six-argument one builds the save bar, and the one-argument one builds the snackbar host.
    Scaffold(
        topBar = { AdminAsrConfigScreen3Content(onBack) },
        bottomBar = { AdminAsrConfigScreen(scope, saving, backend, config, snackbarHostState, error) },
        snackbarHost = { AdminAsrConfigScreen(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // ConfigContent gets zero padding because the Box already applies the scaffold's
            // padding.
            when {
                // Checked first, so a load that also set an error shows only the spinner until
                // loading turns false.
                loading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // The elvis only satisfies the type, because this branch runs only when error is
                // non-null.
                // The editor shows an error in its own card above the tabs.
                else -> ConfigContent(PaddingValues(0.dp), loading, error, selectedTab, listOf("本地引擎", "星辰引擎", "导入音频"), config)
            }
        }
    }
}
