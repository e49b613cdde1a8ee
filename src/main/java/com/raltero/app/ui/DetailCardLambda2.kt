/*
 * Calls DiagnosisHistoryUi.DetailCard again with the captured title and content, and the captured
 * changed with bit 1 set through o_2.r (6 becomes 7).
 */
package com.raltero.app.ui

import androidx.compose.runtime.j_2

class DetailCardLambda2(private val title: String, private val content: (j_2, Int) -> Unit, private val changed: Int) :
    (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        DiagnosisHistoryUi.DetailCard(title, content, composer, androidx.compose.runtime.o_2.r(this.changed or 1))
    }
}
