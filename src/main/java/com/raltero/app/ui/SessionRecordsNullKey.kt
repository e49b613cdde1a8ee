/*
 * A function object that returns null for every argument.
 */
package com.raltero.app.ui

private object SessionRecordsNullKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
