/*
 * Lays out a scrollable provider screen with a header card and an add button, followed by a
 * spinner, an empty-state card, or one item per provider. It shares mutable Compose state with its
 * caller. editingProvider and showEditDialog open the edit dialog. loading and providers decide
 * which branch renders, and they are passed into the toggle, delete and move helpers together with
 * the coroutine scope and snackbar host.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import kotlin.collections.sortedWith
import kotlinx.coroutines.launch

class SmsProviderPanel3(
    private val editingProvider: androidx.compose.runtime.MutableState<com.raltero.app.ui.SmsProvider?>,
    private val showEditDialog: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    private val loading: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    private val providers: androidx.compose.runtime.MutableState<kotlin.collections.List<com.raltero.app.ui.SmsProvider>>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val snackbarHost: androidx.compose.material3.SnackbarHostState
) {
    @androidx.compose.runtime.Composable
    operator fun invoke(padding: androidx.compose.foundation.layout.PaddingValues) {
        // The caller's padding is applied outside the scroll area. The 16 dp inset is applied
        // inside it, so that inset scrolls with the content.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(padding)
                .verticalScroll(androidx.compose.foundation.rememberScrollState())
                .padding(16.dp)) {
        // The header card uses primaryContainer at 30% alpha, so it is a lighter tint than the
        // solid container color.
        androidx.compose.material3.Card(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = androidx.compose.material3.MaterialTheme.colorScheme.primaryContainer.copy(
                    alpha = 0.3f
                )
            ),
            content = com.raltero.app.ui.SmsProviderPanelLambda1.headerCardContent
        )
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
        // Setting editingProvider to null before showing the dialog sets this path apart from
        // onEdit. onEdit opens the same dialog with the chosen provider stored instead.
        androidx.compose.material3.Button(
            onClick = {
                editingProvider.value = null
                showEditDialog.value = true
            },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            content = com.raltero.app.ui.SmsProviderPanelLambda2.addProviderButtonContent
        )
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
        // Loading takes precedence over the other branches. While it is true, only the spinner
        // shows, even if providers already holds items.
        if (loading.value) {
            androidx.compose.foundation.layout.Box(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                androidx.compose.material3.CircularProgressIndicator()
            }
        } else if (providers.value.isEmpty()) {
            androidx.compose.material3.Card(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                content = { SmsProviderPanelLambda3() }
            )
        } else {
            // Items are listed by priority, and index, hasPrev and hasNext refer to that
            // sorted order. With three providers, index 0 has no previous item and index 2 has no
            // next.
            providers.value.sortedWith(kotlin.comparisons.compareBy { it.priority }).forEachIndexed(
                action = { index, p ->
                    com.raltero.app.ui.ProviderItem(
                        provider = p,
                        index = index,
                        hasPrev = index > 0,
                        hasNext = index < providers.value.size - 1,
                        onToggle = {
                            scope.launch(context = kotlinx.coroutines.Dispatchers.IO) {
                                // Toggle and delete each start a new coroutine on Dispatchers.IO
                                // from the shared scope. They also hand that same scope to the
                                // helper, along with loading, providers and the snackbar host.
                                com.raltero.app.ui.toggleProviderEnabled(p, scope, loading, providers, snackbarHost)
                            }
                        },
                        onEdit = {
                            editingProvider.value = p
                            showEditDialog.value = true
                        },
                        onDelete = {
                            scope.launch(context = kotlinx.coroutines.Dispatchers.IO) {
                                // Delete passes only providerId, while toggle and move receive the
                                // whole provider. Move is called straight from its callback
                                // without a launch here, with true for up and false for down.
                                com.raltero.app.ui.deleteProvider(p.providerId, snackbarHost, scope, loading, providers)
                            }
                        },
                        onMoveUp = {
                            com.raltero.app.ui.moveProvider(scope, providers, loading, snackbarHost, p, true)
                        },
                        onMoveDown = {
                            com.raltero.app.ui.moveProvider(scope, providers, loading, snackbarHost, p, false)
                        }
                    )
                    androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(12.dp))
                }
            )
        }
    }
    }
}
