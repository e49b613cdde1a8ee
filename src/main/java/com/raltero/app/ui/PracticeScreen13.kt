/*
 * Builds the top-level practice screen. It collects the view model's state, sets the
 * keep-screen-on flag during a session, scrolls the list to new messages and shows an error
 * dialog. It then hands the body to PracticeScreen12 inside a Scaffold with a back button. The
 * list state and permission launcher are created here and passed down.
 */
package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.PracticeViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PracticeScreen(
    onBack: () -> Unit = {},
    onOpenReport: (String) -> Unit = PracticeScreen2,
    onOpenHistoryReports: (String, String) -> Unit = PracticeScreen3,
    viewModel: PracticeViewModel = viewModel()
) {
    val context = LocalContext.current
    // This is kept as a State rather than a value, so the effect and the body read the latest
    // state when they run.
    val uiState = viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // The permission result is ignored here. The launcher is only passed down to the send handler.
    val recordPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }

    // Because this is keyed on isPracticing, the effect is disposed and run again each time a
    // session starts or ends.
    DisposableEffect(uiState.value.isPracticing, effect = PracticeScreen4(context, uiState))

    // This restarts whenever the message count changes, which cancels any scroll still in
    // progress.
    LaunchedEffect(uiState.value.messages.size) {
        scrollToLastMessage(listState, uiState)
    }

    // Dismissing the dialog and pressing its button both call clearVoiceError on the view model.
    uiState.value.errorMessage?.let { errorMsg ->
        AlertDialog(
            onDismissRequest = PracticeScreen6_1(viewModel),
            confirmButton = { PracticeScreen6_2(viewModel)() },
            text = { PracticeScreen6_3(errorMsg)() }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = { PracticeScreen7_1(onBack)() }
            )
        }
    ) { padding ->
        PracticeScreen12(listState, uiState, viewModel, context, recordPermissionLauncher)(padding)
    }
}
