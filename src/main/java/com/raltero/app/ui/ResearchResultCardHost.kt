/*
 * Adapts ResearchResultCard to a two-argument function, forwarding stored json, callbacks and
 * change flags.
 */
package com.raltero.app.ui

/** 提取的Compose lambda。 */
internal class ResearchResultCardHost(
    private val json: String, private val onClear: Function0<Unit>, private val onRevise: Function1<String, Unit>, private val changed: Int
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override operator fun invoke(composer: androidx.compose.runtime.j_2, flags: Int) {
        // flags is ignored; changed with bit 1 set goes through o_2.r, so 0 becomes 1 and 6
        // becomes 7.
        DisplayFormatter.ResearchResultCard(json, onClear, onRevise, composer, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
