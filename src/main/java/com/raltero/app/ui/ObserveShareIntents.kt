/*
 * Acts on a share held until sign-in once the user is logged in. combine emits whenever the login
 * flag or SharedUiState.pendingShareForAuth changes, and nothing happens while the user is logged
 * out or no share is pending. A text share sent through the app's own send returns to home, and an
 * image goes into the share-centre payload state. The pending share is then cleared so it is
 * handled only once.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

private suspend fun observeShareIntents(
    authViewModel: AuthViewModel,
    scope: CoroutineScope,
    context: Context,
    navController: NavHostController,
    shareCenterPayload: MutableState<ShareIncomingPayload?>
) {
            combine(authViewModel.uiState.map { it.isLoggedIn }, SharedUiState.pendingShareForAuth) { isLoggedIn, payload ->
                Pair(isLoggedIn, payload)
            }.collect { (isLoggedIn, payload) ->
                if (!isLoggedIn || payload == null) return@collect
                when (payload) {
                    is ShareIncomingPayload.Text -> {
                        // Text not sent through the app's own send triggers no navigation but is
                        // still cleared below.
                        if (payload.sharedViaAppSend) {
                            navController.navigate("home") {
                                launchSingleTop = true
                                popUpTo(0) { inclusive = false }
                            }
                        }
                    }
                    is ShareIncomingPayload.Image -> {
                        shareCenterPayload.value = payload
                    }
                }
                // Clearing makes combine emit again with a null payload, which the guard above
                // ignores.
                SharedUiState.pendingShareForAuth.value = null
            }
}

/**
 * A share held until sign-in (SharedUiState.pendingShareForAuth), declared nowhere and written from
 * observeShareIntents' use: text, sent through the app's own send or not, and an image for the share centre.
 */
sealed class ShareIncomingPayload {
    class Text(val sharedViaAppSend: Boolean) : ShareIncomingPayload()
    class Image : ShareIncomingPayload()
}
