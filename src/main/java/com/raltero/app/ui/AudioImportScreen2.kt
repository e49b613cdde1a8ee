/*
 * A no-op callback that takes one String and ignores it.
 */
package com.raltero.app.ui

internal object AudioImportScreen2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
