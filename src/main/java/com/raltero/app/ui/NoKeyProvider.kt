/*
 * A key function that returns null for every item it is given.
 */
package com.raltero.app.ui

internal object NoKeyProvider: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
