package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PracticeUiState

/**
 * Holds the section's state and callbacks as properties so they can be passed on unchanged from
 * invoke.
 */
private class CustomerInfoSectionUpdate(
  val uiState: PracticeUiState,
  val onCompanyInfoChange: (String) -> Unit,
  val onIndustryChange: (String) -> Unit,
  val onContactRoleChange: (String) -> Unit,
  val onKnownInfoChange: (String) -> Unit,
  val onProfileChange: (String) -> Unit,
  val onResearch: () -> Unit,
  val onClearResearch: () -> Unit,
  val onReviseResearch: (String) -> Unit,
) {
  @Composable
  operator fun invoke() {
    // The arguments are positional, so their order must match ResearchSection's parameters.
    // Several share the (String) -> Unit type, and a swap would still compile.
    ResearchSection(
      uiState,
      onCompanyInfoChange,
      onIndustryChange,
      onContactRoleChange,
      onKnownInfoChange,
      onProfileChange,
      onResearch,
      onClearResearch,
      onReviseResearch,
    )
  }
}
