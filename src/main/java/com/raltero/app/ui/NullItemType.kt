/*
 * A content-type function that returns null for every item, whatever it is.
 */
package com.raltero.app.ui

object NullItemType : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
