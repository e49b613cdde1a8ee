/*
 * A do-nothing default for onOpenReport; the string it receives is ignored.
 */
package com.raltero.app.ui

internal object PracticeScreen2 : (String) -> Unit {
    override fun invoke(it: String) { }
}
