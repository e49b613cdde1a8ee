/*
 * Gives each message's id as its list key, so rows are tracked by id instead of by position.
 */
package com.raltero.app.ui

import com.raltero.app.data.SupportMessage

object AiChatKeyLambda : Function1<SupportMessage, Any> {
    override operator fun invoke(msg: SupportMessage): Any = msg.id
}
