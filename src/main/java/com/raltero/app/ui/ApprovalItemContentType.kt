/*
 * Adapts a per-request content-type function into the index-based form that LazyList items expects
 * by looking up items[i].
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgJoinRequest

internal class ApprovalItemContentType(
    private val contentTypeFn: (OrgJoinRequest) -> Any?,
    private val items: List<OrgJoinRequest>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentTypeFn(items[i])
}
