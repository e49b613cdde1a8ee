package com.raltero.app.ui

import com.raltero.app.data.Message

/**
 * A key function for indexed items that uses the message id and ignores the index.
 */
internal object MessageIdKey : (Int, Message) -> Any {
    override fun invoke(ignored: Int, it: Message): Any = it.id
}
