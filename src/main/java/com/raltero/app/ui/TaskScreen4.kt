/*
 * Supplies the body of a disposable effect: it registers a lifecycle observer that reloads the
 * current organization's tasks, pending tasks and unread count on every resume, and it unregisters
 * that observer when the effect is disposed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.TaskViewModel

class TaskScreen4(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TaskViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Reload the tasks whenever the screen resumes
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The id is read on each resume, not at registration, so a changed organization is
                // used.
                val orgId = OrganizationManager.getCurrentOrgId()
                if (orgId.isNotEmpty()) {
                    viewModel.loadTasks(orgId)
                    viewModel.loadMyPendingTasks()
                    viewModel.refreshUnreadCount(orgId)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this removal the observer would keep firing after the effect leaves composition.
        return disposableEffectScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

}
