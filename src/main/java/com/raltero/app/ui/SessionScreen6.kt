/*
 * Starts the session through initSession and ignores the given scope. A blank or whitespace-only
 * sessionId becomes null, while any other id passes unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.CoroutineScope

internal class SessionScreen6(
    private val viewModel: SessionViewModel,
    private val sessionId: String,
    private val sceneId: String
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) { viewModel.initSession(sessionId.ifBlank { null }, sceneId) }
}
