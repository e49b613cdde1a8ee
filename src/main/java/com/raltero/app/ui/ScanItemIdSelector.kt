/*
 * Maps a ScanItem to its id, returned as Any, through one shared object.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ScanItem

internal object ScanItemIdSelector : Function1<ScanItem, Any> {
    override fun invoke(item: ScanItem): Any {
        return item.id
    }
}
