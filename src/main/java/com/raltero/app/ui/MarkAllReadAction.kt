/*
 * Click callback that launches markAllNotificationsReadTask in the given scope and returns before
 * it completes.
 */
package com.raltero.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MarkAllReadAction(
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { markAllNotificationsReadTask() }
    }
}
