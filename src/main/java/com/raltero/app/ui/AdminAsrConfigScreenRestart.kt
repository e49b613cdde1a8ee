/*
 * Renders the admin ASR configuration screen as a composable function object. It picks an engine,
 * keeps config, loading, saving, message and tab state across recompositions, and loads the stored
 * config once when the screen first appears. The same MutableState objects go to the loader, the
 * bottom bar and the content, so a change made through any of them recomposes the others.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

internal class AdminAsrConfigScreenRestart(
    private val onBack: () -> Unit = {}
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        // Prefers the backend held by BackendFactory and builds an adapter with
        // EngineConstants.BASE_TAG only when that is null; this is not remembered, so the choice
        // is made again on every recomposition.
        val engine = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }

        // Defaults and loading = true are what shows until loadAdminAsrConfig, given these same
        // states, updates them.
        val config = remember { mutableStateOf(AsrEngineConfig.defaultConfig()) }
        val loading = remember { mutableStateOf(true) }
        val saving = remember { mutableStateOf(false) }
        val message = remember { mutableStateOf<String?>(null) }

        val tabs = listOf("本地引擎", "星辰引擎", "导入音频")
        // Index into tabs, starting at 0 for the first title; remembering it keeps the chosen tab
        // across recompositions.
        val selectedTab = remember { mutableIntStateOf(0) }

        // The Unit key runs the load once when the screen enters composition, not on later
        // recompositions, and Compose cancels it if the screen leaves composition.
        LaunchedEffect(Unit) { loadAdminAsrConfig(engine, loading, config, message) }

        AdaptiveScaffold(
            topBar = { AdminAsrConfigScreen3Content(onBack) },
            bottomBar = { AdminAsrConfigScreen(scope, saving, engine, config, snackbarHostState, message) },
            snackbarHost = { AdminAsrConfigScreen(snackbarHostState) },
        ) { _, padding -> ConfigContent(padding, loading, message, selectedTab, tabs, config) }
    }
}
