/*
 * Hosts the whole practice flow on one screen. It observes the view model's state and registers a
 * microphone-permission request: a grant starts recording, and a denial records a permission
 * error. Each saved session id opens its report once. The body then shows one of three layouts:
 * the setup form while neither practising nor generating a review, the call view in call mode, and
 * otherwise the text session with header, chat list and input area.
 */
package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.viewmodel.PracticeViewModel

@Composable
fun PracticeScreen(
    onBack: () -> Unit,
    onOpenReport: (String) -> Unit,
    onOpenHistoryReports: (String, String) -> Unit,
    viewModel: PracticeViewModel = viewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // The launcher is created at screen level and handed down to the input area, because the
    // permission answer arrives here and must reach the view model.
    val recordPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) viewModel.startMicRecording() else viewModel.setPermissionError()
    }

    // The review is stored as a session when it arrives; its report opens once per practice, so
    // coming back to this page does not open it again.
    var openedReportId by rememberSaveable { mutableStateOf<String?>(null) }
    // The effect reruns whenever savedSessionId changes; openedReportId is stored before
    // navigating, so a new id opens exactly once, while null or an id already opened does nothing.
    LaunchedEffect(uiState.savedSessionId) {
        val id = uiState.savedSessionId
        if (id != null && id != openedReportId) {
            openedReportId = id
            onOpenReport(id)
        }
    }

    // The top-bar slot passes PracticeScreenContent the State object itself, from a fresh
    // collectAsState call, rather than the uiState value read above.
    Scaffold(
        topBar = {
            PracticeScreenContent(viewModel.uiState.collectAsState(), viewModel, onBack, onOpenHistoryReports)
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .imePadding()
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Order matters: setup is checked first, so while reviewGenerating is true the screen
            // stays on the call or session layout even after isPracticing turns false.
            when {
                !uiState.isPracticing && !uiState.reviewGenerating -> PracticeSetupContent(
                    uiState = uiState,
                    onStart = viewModel::startPractice,
                    onSelectMode = viewModel::setMode,
                    onSelectScene = viewModel::setScene,
                    onCompanyInfoChange = viewModel::setCompanyInfo,
                    onIndustryChange = viewModel::setIndustry,
                    onContactRoleChange = viewModel::setContactInfo,
                    onKnownInfoChange = viewModel::setKnownInfo,
                    onProfileChange = viewModel::setCustomerProfile,
                    onResearch = viewModel::researchCustomer,
                    onClearResearch = viewModel::clearResearchSummary,
                    onReviseResearch = viewModel::setCustomerProfile,
                    onResearchProduct = viewModel::researchProduct,
                    onClearProductResearch = viewModel::clearProductSummary,
                    onReviseProductResearch = viewModel::applyProductRevision,
                    onVisitPurposeChange = viewModel::setVisitPurpose,
                )

                uiState.isCallMode -> PracticeCallContent(
                    uiState = uiState,
                    viewModel = viewModel,
                )

                else -> {
                    // maxRounds is fixed at 6 here; the loading flag, like the chat list's, covers
                    // both a pending AI reply and review generation.
                    PracticeSessionHeader(
                        roundCount = uiState.roundCount,
                        maxRounds = 6,
                        deepResearch = uiState.researchResult != null,
                        onFinish = { viewModel.endAndReview() },
                        isLoading = uiState.aiThinking || uiState.reviewGenerating,
                    )
                    // weight(1f) gives the chat list the height left between the header and the
                    // input area.
                    PracticeChatList(
                        messages = uiState.messages,
                        isLoading = uiState.aiThinking || uiState.reviewGenerating,
                        errorMessage = uiState.errorMessage,
                        modifier = Modifier.weight(1f),
                    )
                    PracticeInputArea(
                        uiState = uiState,
                        viewModel = viewModel,
                        recordPermissionLauncher = recordPermissionLauncher,
                    )
                }
            }
        }
    }
}
