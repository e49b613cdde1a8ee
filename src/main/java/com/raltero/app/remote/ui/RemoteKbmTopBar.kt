/*
 * Assembles the top app bar from three parts: a title built from connectionState and
 * connectedDeviceName, a navigation icon given navController, and the settings action that opens
 * settings through showSettings.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

/**
 * TopAppBar carries Material 3's experimental-API marker, which this opt-in acknowledges.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteKbmTopBar(connectionState: State<Any>, connectedDeviceName: State<String?>, navController: NavController, showSettings: MutableState<Boolean>) {
    TopAppBar(
        title = { RemoteKbmConnectionTitle(connectionState, connectedDeviceName) },
        navigationIcon = { RemoteKbmBackIcon(navController) },
        actions = { RemoteKbmSettingsAction(showSettings) }
    )
}
