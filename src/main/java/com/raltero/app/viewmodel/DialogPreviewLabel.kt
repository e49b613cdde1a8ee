/*
 * Formats one message for a dialog preview as a speaker label, a colon and the content.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message
import com.raltero.app.data.Session

/** 构建对话预览中的一行：说话方标签 + 消息内容 */
internal class DialogPreviewLabel(private val session: Session, private val group: PartnerGroup) : (Message) -> CharSequence {
    /**
     * A blank session label falls back to the default; any other role is shown as is, e.g.
     * "system: hi".
     */
    override fun invoke(msg: Message) = when (msg.role) {
        "professional" -> session.proLabel.ifBlank { "服务方" }
        "client" -> group.partnerLabel
        else -> msg.role
    } + ": ${msg.content}"
}
