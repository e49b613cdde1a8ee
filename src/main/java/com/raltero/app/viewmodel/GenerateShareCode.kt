package com.raltero.app.viewmodel

/** Store the given share code on the current session */
internal suspend fun generateShareCode(viewModel: SessionViewModel, code: String) {
    val session = viewModel.database.sessionDao().getSession(viewModel.uiState.value.sessionId)
    // If no session matches the current id, nothing is stored.
    session?.let { viewModel.database.sessionDao().updateSession(it.copy(shareCode = code)) }
}
