// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins".
package androidx.camera.core.resolutionselector

/** How a use case picks its frame size. */
class ResolutionSelector private constructor(val resolutionStrategy: ResolutionStrategy?) {
    class Builder {
        private var resolutionStrategy: ResolutionStrategy? = null

        fun setResolutionStrategy(resolutionStrategy: ResolutionStrategy): Builder = apply { this.resolutionStrategy = resolutionStrategy }

        fun build(): ResolutionSelector = ResolutionSelector(resolutionStrategy)
    }
}
