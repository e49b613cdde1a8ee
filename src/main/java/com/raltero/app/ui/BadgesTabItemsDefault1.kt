/*
 * Returns null for every item; BadgesTabLambda3 uses it as the content-type function.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

object BadgesTabItemsDefault1 : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null

}
