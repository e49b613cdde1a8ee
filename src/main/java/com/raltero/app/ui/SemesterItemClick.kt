/*
 * Click callback that passes its stored semester number to onSemesterSelected whenever it is
 * invoked.
 */
package com.raltero.app.ui

internal class SemesterItemClick(
    private val onSemesterSelected: (Int) -> Unit,
    private val semester: Int,
) : Function0<Unit> {
    override fun invoke() = onSemesterSelected(semester)
}
