/*
 * Keeps six MdText inputs and calls MdText with them unchanged when invoked; the Composer and int
 * it receives are not passed on.
 */
package com.raltero.app.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

private class MdTextKtMdText3(
    private val markdown: String,
    private val modifier: Modifier,
    private val titleColor: Long,
    private val bodyColor: Long,
    private val itemColor: Long,
    private val bodySize: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, it: Int) {
        MdText(markdown, modifier, titleColor, bodyColor, itemColor, bodySize)
    }
}
