/*
 * When the current auth state shows a login that carries a user, that user is passed to
 * onLoginSuccess.
 */
package com.raltero.app.ui

internal class LoginScreenLoginSuccess(
  private val onLoginSuccess: (com.raltero.app.data.User) -> kotlin.Unit,
  private val authState: androidx.compose.runtime.State<com.raltero.app.viewmodel.AuthUiState>
) {
  suspend fun check() {
    // A local copy lets the null check smart-cast it.
    val user: com.raltero.app.data.User? = authState.value.user
    if (authState.value.isLoggedIn && user != null) {
      onLoginSuccess.invoke(user)
    }
  }
}
