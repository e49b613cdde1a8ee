/*
 * Returns null for any item; it is used as the content type for every row.
 */
package com.raltero.app.ui

internal object AdminStatsListViewKeyNull {
    operator fun invoke(it: Any?): Any? = null
}
