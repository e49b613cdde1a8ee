/*
 * Maps a message to at most the first 150 characters of its content, which makes it usable as a
 * joinToString transform.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

object SummaryTextTransform : (Message) -> CharSequence {
    override fun invoke(msg: Message): CharSequence = msg.content.take(150)
}
