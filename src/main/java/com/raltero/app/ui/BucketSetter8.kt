/*
 * Callable object that stores each string it receives into the given bucket state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class BucketSetter8(private val bucket: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { bucket.value = it }
}
