/*
 * Content type function that returns null for any item it is given.
 */
package com.raltero.app.ui

internal object TaskItemNoContentType : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null
}
