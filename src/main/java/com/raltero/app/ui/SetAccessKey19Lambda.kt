/*
 * Writes each new string into the access key state as given, with no trimming or validation.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetAccessKey19Lambda(
        private val accessKeyDelegate: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        accessKeyDelegate.value = it
    }
}
