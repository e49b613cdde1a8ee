/*
 * Wraps one PracticeUiState snapshot and fifteen callbacks into an object that is itself a
 * composable function, so it can be passed wherever a @Composable () -> Unit is expected. Invoking
 * it forwards every stored value unchanged to PracticeSetupContent. It keeps no state of its own,
 * so showing a newer uiState needs a new instance.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PracticeUiState

/**
 * PracticeSetupContent 的重组 lambda。
 */
class PracticeSetupContentBody(
    private val uiState: PracticeUiState,
    private val onSelectMode: (String) -> Unit,
    private val onSelectScene: (String, String) -> Unit,
    private val onProfileChange: (String) -> Unit,
    private val onCompanyInfoChange: (String) -> Unit,
    private val onIndustryChange: (String) -> Unit,
    private val onContactRoleChange: (String) -> Unit,
    private val onKnownInfoChange: (String) -> Unit,
    private val onResearch: () -> Unit,
    private val onClearResearch: () -> Unit,
    private val onReviseResearch: (String) -> Unit,
    private val onVisitPurposeChange: (String) -> Unit,
    private val onResearchProduct: () -> Unit,
    private val onClearProductResearch: () -> Unit,
    private val onReviseProductResearch: (String) -> Unit,
    private val onStart: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by name, so their order here need not follow PracticeSetupContent's
        // parameter list. The uiState passed is the one captured at construction, not a live read.
        PracticeSetupContent(
            uiState = uiState,
            onSelectMode = onSelectMode,
            onSelectScene = onSelectScene,
            onProfileChange = onProfileChange,
            onCompanyInfoChange = onCompanyInfoChange,
            onIndustryChange = onIndustryChange,
            onContactRoleChange = onContactRoleChange,
            onKnownInfoChange = onKnownInfoChange,
            onResearch = onResearch,
            onClearResearch = onClearResearch,
            onReviseResearch = onReviseResearch,
            onVisitPurposeChange = onVisitPurposeChange,
            onResearchProduct = onResearchProduct,
            onClearProductResearch = onClearProductResearch,
            onReviseProductResearch = onReviseProductResearch,
            onStart = onStart
        )
    }
}
