/*
 * Inserts an AI-typed favorite script for the user into the database.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.FavoriteScript

/** Save AI reply as favorite script */
internal suspend fun saveFavoriteScript(viewModel: SessionViewModel, userId: String, sceneId: String, text: String, label: String) {
    val entry = FavoriteScript(
        id = "fs_${System.currentTimeMillis()}",
        userId = userId,
        sceneId = sceneId.ifEmpty { viewModel.uiState.value.sceneId },
        type = "ai",
        text = text,
        label = label,
        "",
        "",
    )
    viewModel.database.favoriteScriptDao().insertScript(entry)
}
