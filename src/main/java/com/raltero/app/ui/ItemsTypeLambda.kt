/*
 * A content-type function that returns null for every message, so all chat rows share one type.
 */
package com.raltero.app.ui

import com.raltero.app.data.SupportMessage

object ItemsTypeLambda : Function1<SupportMessage, Any?> {
    override operator fun invoke(msg: SupportMessage): Any? = null
}
