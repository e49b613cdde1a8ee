/*
 * Fills a lazy list with the practice setup screen. Calling the object with a LazyListScope adds
 * seven items in a fixed order: title, mode, scene, visit purpose, info, start and footer. Every
 * item reads the same captured uiState, and each gets only the callbacks its section takes. The
 * constructor order differs from PracticeSetupContentBody's: visit purpose is fourth, and profile
 * comes after known info. Positional construction must follow this list.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.viewmodel.PracticeUiState

/**
 * PracticeSetupContent 的 LazyListScope.() -> Unit lambda。
 */
class PracticeSetupContentScope(
    private val uiState: PracticeUiState,
    private val onSelectMode: (String) -> Unit,
    private val onSelectScene: (String, String) -> Unit,
    private val onVisitPurposeChange: (String) -> Unit,
    private val onCompanyInfoChange: (String) -> Unit,
    private val onIndustryChange: (String) -> Unit,
    private val onContactRoleChange: (String) -> Unit,
    private val onKnownInfoChange: (String) -> Unit,
    private val onProfileChange: (String) -> Unit,
    private val onResearch: () -> Unit,
    private val onClearResearch: () -> Unit,
    private val onReviseResearch: (String) -> Unit,
    private val onResearchProduct: () -> Unit,
    private val onClearProductResearch: () -> Unit,
    private val onReviseProductResearch: (String) -> Unit,
    private val onStart: () -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Implementing the plain function type (LazyListScope) -> Unit lets the object be passed as a
     * function value. scope.apply makes the item calls below resolve on the given scope.
     */
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            item { SetupTitleSection() }
            item { PracticeSetupModeSection(uiState, onSelectMode) }
            item { PracticeSetupSceneSection(uiState, onSelectScene) }
            item { PracticeSetupVisitSection(uiState, onVisitPurposeChange) }
            // The info section receives both the research callbacks and the product research
            // callbacks. Visit purpose is left out here because its own item above handles it.
            item { PracticeSetupInfoSection(
                uiState = uiState,
                onCompanyInfoChange = onCompanyInfoChange,
                onIndustryChange = onIndustryChange,
                onContactRoleChange = onContactRoleChange,
                onKnownInfoChange = onKnownInfoChange,
                onProfileChange = onProfileChange,
                onResearch = onResearch,
                onClearResearch = onClearResearch,
                onReviseResearch = onReviseResearch,
                onResearchProduct = onResearchProduct,
                onClearProductResearch = onClearProductResearch,
                onReviseProductResearch = onReviseProductResearch
            ) }
            // Unlike the sections above, this call takes the callback first and the state second.
            item { PracticeSetupStartSection(onStart, uiState) }
            item { SetupFooter() }
        }
    }
}
