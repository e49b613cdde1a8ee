/*
 * Formats a message as "role: content", for example "user: hello".
 */
package com.raltero.app.ui

import com.raltero.app.data.Message

internal class DialogueRecordsFormatter : (Message) -> CharSequence {
    override fun invoke(msg: Message): CharSequence = "${msg.role}: ${msg.content}"
}
