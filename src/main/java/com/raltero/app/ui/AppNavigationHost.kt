package com.raltero.app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.raltero.app.SharePayload
import com.raltero.app.SharedUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.raltero.app.update.UpdateDialog
import com.raltero.app.update.VersionInfo
import com.raltero.app.viewmodel.AuthViewModel

/**
 * The app's navigation graph: the route table of AppNavigationRoutes in one NavHost, starting at
 * StartRoute ("home" when logged in, else "login"), with the observers of NavigationKt.kt
 * (logged out → "login", navigation requests, the update check) running beside it.
 */
@Composable
fun AppNavigation(
    navController: NavHostController = rememberNavController(),
    authViewModel: AuthViewModel = viewModel()
) {
    val authState = authViewModel.uiStateFlow.collectAsState()
    val startRoute = rememberSaveable(init = StartRoute(authState))
    // What the logged-in screens (home, profile, member) get as their auth state.
    val loggedIn = remember { derivedStateOf<Boolean?> { authState.value.isLoggedIn } }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val updateCheckDone = remember { mutableStateOf(false) }
    val updateInfo = remember { mutableStateOf<VersionInfo?>(null) }
    val showUpdateDialog = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { collectAuthNavigation(authViewModel, navController) }
    LaunchedEffect(Unit) { observeNavigationRequests(navController) }
    // The notification's deep link (MainActivity sets showSystemMessagesDialog) opens system-messages.
    LaunchedEffect(Unit) { SharedUiState.showSystemMessagesDialog.collect(NavigationCollector(navController, 0)) }
    // Kept per signed-in stretch: a sign-out and a new sign-in run the sign-in tasks again.
    val loginInitDone = remember(loggedIn.value == true) { mutableStateOf(false) }
    LaunchedEffect(loggedIn.value) { LoginInitEffect(authState, loginInitDone, context)(this) }
    LaunchedEffect(Unit) { checkForAppUpdate(updateCheckDone, updateInfo, showUpdateDialog) }

    if (showUpdateDialog.value && updateInfo.value != null) {
        UpdateDialog(
            updateInfo.value!!,
            UpdateDismissAction(context, updateInfo, showUpdateDialog),
            UpdateDownloadAction(scope, context, updateInfo)
        )
    }

    // A share (MainActivity publishes it) waits for a signed-in user, then opens the share sheet.
    val pendingShare = remember { mutableStateOf<SharePayload?>(null) }
    LaunchedEffect(Unit) {
        combine(authViewModel.uiStateFlow.map { it.isLoggedIn }, SharedUiState.pendingSharePayload) { loggedIn, payload -> loggedIn to payload }
            .collect(ShareIntentCollector(scope, context, navController, pendingShare))
    }
    pendingShare.value?.let { payload ->
        ShareImportCenter(
            payload,
            { pendingShare.value = null; SharedUiState.pendingSharePayload.value = null },
            { route -> navController.navigate(route) },
            { uri, mime, name -> KnowledgeBaseImportHandler(navController)(uri, mime.orEmpty(), name) },
            { url -> SharedUiState.linkShares.value = url; navController.navigate("knowledge-base") { launchSingleTop = true } },
            SharedTextHandler(context, navController),
            { uri -> scope.launch(Dispatchers.IO) { analyzeSharedDocument(payload.sourceName, uri, context, navController) } },
            UrlPicked(scope, navController)
        )
    }

    Box(Modifier.fillMaxSize()) {
        NavHost(navController, startRoute, builder = AppNavigationRoutes(authViewModel, navController, loggedIn))
        // A quota block (SubscriptionManager.quotaBlockFlow) shows its banner over every screen; 去购买 opens the paywall.
        QuotaBlockBanner({ navController.navigate("paywall") }, Modifier.align(Alignment.BottomCenter))
    }
}
