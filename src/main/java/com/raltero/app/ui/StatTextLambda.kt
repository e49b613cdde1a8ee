/*
 * Replays StatText with the stored label and value, passing o_2.r the stored changed value with
 * bit 1 set.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

private class StatTextLambda(private val label: String, private val value: String, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) { StatText(label, value, composer, androidx.compose.runtime.o_2.r(changed or 1)) }
}
