/*
 * Lists a fixed set of visual models, each with a short id, a display name, a model file name and
 * a minimum size, all set by the constant declarations and read through getters.
 */
package com.raltero.app.engine.visual;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VisualModelId {
    VLM("vlm", "场景描述模型", "minicpm_v_2_6.onnx", 200000000),
    YOLO("yolo", "目标检测模型", "yolov8_nano.onnx", 5000000),
    DEPTH("depth", "深度估计模型", "depth_anything_v2_small.onnx", 30000000);

    /**
     * Built once from values() when the class loads, so getEntries returns the same list every
     * time, in declaration order: VLM, YOLO, DEPTH.
     */
    private static final EnumEntries<VisualModelId> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;
    private final String fileName;
    private final String id;
    private final long minSize;

    private VisualModelId(String id, String displayName, String fileName, long minSize) {
        this.id = id;
        this.displayName = displayName;
        this.fileName = fileName;
        this.minSize = minSize;
    }

    public static EnumEntries<VisualModelId> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getId() {
        return this.id;
    }

    public final long getMinSize() {
        return this.minSize;
    }
}
