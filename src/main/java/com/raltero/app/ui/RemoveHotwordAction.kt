/*
 * Provides a callback that removes its captured word from the shared hotword store.
 */
package com.raltero.app.ui

import hotword.HotwordLibraryHolder
import kotlin.jvm.internal.Lambda

internal class RemoveHotwordAction(
    private val word: String,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // The removal goes through the store itself, so anything observing the store sees the
        // change.
        HotwordLibraryHolder.store.remove(word)
    }

}
