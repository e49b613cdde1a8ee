package com.raltero.app.ui

import android.content.Context
import android.widget.Toast

internal suspend fun ShowTeamMembersErrorToast(
    context: Context,
    error: androidx.compose.runtime.State<String?>
) {
    // Shows a short toast only when an error is present. A null error does nothing.
    if (error.value != null) {
        Toast.makeText(context, error.value, Toast.LENGTH_SHORT).show()
    }
}
