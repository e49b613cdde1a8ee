/*
 * Shows a new error as a short toast, then clears the view model's lastError.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.OrgViewModel

@Composable
fun showOrgError(context: Context, error: State<String?>, viewModel: OrgViewModel) {
    LaunchedEffect(error.value) {
        error.value?.let { err ->
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show()
            // Resetting to null reruns the effect with a null value, which shows nothing.
            viewModel.lastError.value = null
        }
    }
}
