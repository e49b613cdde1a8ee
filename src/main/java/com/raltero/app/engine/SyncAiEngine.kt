package com.raltero.app.engine

class SyncAiEngine {



    /**
     * Code that branches on this enum has to handle all three scenes.
     */
    enum class VisionScene {
        PERCEPTION, JUDGMENT, LAYOUT
    }
}
