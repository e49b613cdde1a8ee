/*
 * Content-type function returning null for every item, so all items get one type.
 */
package com.raltero.app.ui

import com.raltero.app.data.OrgShareItem

internal object SharedItemsDefaultContentType : (OrgShareItem) -> Any? {
    override fun invoke(item: OrgShareItem): Any? = null
}
