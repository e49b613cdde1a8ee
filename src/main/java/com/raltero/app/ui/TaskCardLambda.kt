/*
 * Wraps a TaskCard call in a composable function object that holds one task and five callbacks, so
 * each invocation renders that card with them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.DispatchTask

internal class TaskCardLambda(private val task: DispatchTask, private val onClick: () -> Unit, private val onAccept: () -> Unit, private val onReview: () -> Unit, private val onStartPractice: () -> Unit, private val onViewAcceptance: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TaskCard(task, onClick, onAccept, onReview, onStartPractice, onViewAcceptance)
    }
}
