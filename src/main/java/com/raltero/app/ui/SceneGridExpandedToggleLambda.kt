/*
 * Each invocation flips the shared expanded flag, so calls alternate between true and false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class SceneGridExpandedToggleLambda(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.expanded.value = !this.expanded.value
    }
}
