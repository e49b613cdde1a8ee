/*
 * Lens dedupe sort key returning the lens equivalent focal length.
 */
package com.raltero.app.camera

/**
 * 去重排序键：等效焦距。
 */
internal object DedupeEquivFocalKey : Function1<LensCapability, Float> {
    override fun invoke(lens: LensCapability): Float = lens.equivFocalMm
}
