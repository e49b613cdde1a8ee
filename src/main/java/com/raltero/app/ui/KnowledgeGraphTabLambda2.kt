/*
 * Wraps the KnowledgeGraphTab composable as a function object that can be invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class KnowledgeGraphTabLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        KnowledgeGraphTab()
    }
}
