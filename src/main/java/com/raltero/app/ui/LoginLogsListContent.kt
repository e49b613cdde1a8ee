/*
 * Supplies the lazy-list content for login logs: when invoked on a LazyListScope, it adds one
 * LoginLogCard per entry in list order, then a single 16dp spacer item after the last one.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.LoginLogEntry

internal class LoginLogsListContent(
    private val logs: List<LoginLogEntry>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, items are identified by their position in the list.
        scope.items(items = logs, key = null) { log ->
            LoginLogCard(log)
        }
        // Trailing spacer below the last log entry
        scope.item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
