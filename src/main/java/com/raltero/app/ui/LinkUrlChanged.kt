/*
 * Text field callback that copies each edited string into linkUrl unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class LinkUrlChanged(
    private val linkUrl: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        linkUrl.value = it
    }
}
