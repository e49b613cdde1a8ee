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
    // A grant starts recording straight away, and a denial is reported through onPermissionDenied.
    val recordPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) viewModel.startRecording() else viewModel.onPermissionDenied()
    }

    // This is keyed on both values, so it fires once the report arrives, even if finished became
    // true earlier. saveReport must run first because navigation needs the id it returns.
    LaunchedEffect(uiState.finished, uiState.reportJson) {
        if (uiState.finished && uiState.reportJson != null) {
            val id = viewModel.saveReport(uiState.reportJson!!)
            onOpenReport(id)
        }
    }

    Scaffold(
        topBar = {
            PracticeTopBar(onBack = onBack)
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .imePadding()
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            // Branch order matters. Without a session the setup form shows. Call mode is
            // considered only once a session exists. Otherwise the text chat layout is used.
            when {
                uiState.sessionId == null -> PracticeSetupContent(
                    uiState = uiState,
                    onStart = viewModel::start,
                    onSelectMode = viewModel::setMode,
                    onSelectScene = viewModel::setSceneId,
                    onCompanyInfoChange = viewModel::setCompanyInfo,
                    onIndustryChange = viewModel::setCompanyIndustry,
                    onContactRoleChange = viewModel::setContactRole,
                    onKnownInfoChange = viewModel::setKnownInfo,
                    onProfileChange = viewModel::setCustomerProfile,
                    onResearch = viewModel::researchCompany,
                    onClearResearch = viewModel::clearResearch,
                    onReviseResearch = viewModel::setResearchRevision,
                    onResearchProduct = viewModel::researchProduct,
                    onClearProductResearch = viewModel::clearProductResearch,
                    onReviseProductResearch = viewModel::setProductResearchRevision,
                    onVisitPurposeChange = viewModel::setVisitPurpose,
                )

                uiState.isCallMode -> PracticeCallContent(
                    uiState = uiState,
                    viewModel = viewModel,
                )

                else -> {
                    // The round limit passed here is fixed at 6 and does not come from the state.
                    PracticeSessionHeader(
                        roundCount = uiState.roundCount,
                        maxRounds = 6,
                        deepResearch = uiState.deepResearch,
                        onFinish = { viewModel.finishSession() },
                        isLoading = uiState.isLoading,
                    )
                    // weight(1f) gives the list the space left between the header and the input
                    // area. imePadding keeps both above the keyboard.
                    PracticeChatList(
                        messages = uiState.messages,
                        isLoading = uiState.isLoading,
                        errorMessage = uiState.errorMessage,
                        modifier = Modifier.weight(1f),
                    )
                    PracticeInputArea(
                        uiState = uiState,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }
}
