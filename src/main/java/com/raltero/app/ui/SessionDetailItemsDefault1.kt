/*
 * Default content-type function that returns null for every item.
 */
package com.raltero.app.ui

/** 列表项默认内容类型：始终为 null */
object SessionDetailItemsDefault1 : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
