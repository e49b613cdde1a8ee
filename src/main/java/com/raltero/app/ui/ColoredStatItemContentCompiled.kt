package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class ColoredStatItemContentCompiled(private val label: String, private val value: String, private val color: Long, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Runs StatItem again with the same arguments and bit 0 of changed set. p2 is unused.
        StatItem(label, value, color, p1, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
