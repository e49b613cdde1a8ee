/*
 * Stores inline text, its modifier, its size as an Int and its colour as a Long, and passes all
 * four unchanged to MdInlineText on invocation.
 */
package com.raltero.app.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

private class MdTextKtMdInlineText1(
    private val text: String,
    private val modifier: Modifier,
    private val bodySize: Int,
    private val bodyColor: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, it: Int) {
        MdInlineText(text, modifier, bodySize, bodyColor)
    }
}
