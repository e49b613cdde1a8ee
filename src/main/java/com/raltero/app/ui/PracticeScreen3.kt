/*
 * A do-nothing default for onOpenHistoryReports; both strings it receives are ignored.
 */
package com.raltero.app.ui

internal object PracticeScreen3 : (String, String) -> Unit {
    override fun invoke(first: String, second: String) { }
}
