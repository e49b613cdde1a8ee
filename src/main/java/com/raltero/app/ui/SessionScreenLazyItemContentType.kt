/*
 * Gives every list index a null content type, so all message rows count as one type.
 */
package com.raltero.app.ui

import com.raltero.app.data.Message
import kotlin.jvm.internal.Lambda

class SessionScreenLazyItemContentType(
    private val items: List<Message>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
