/*
 * Immutable box for one recognized text line: the text, a block type, and its geometry given both
 * as a center with width and height and as min/max bounds on each axis. Confidence is not a
 * parameter and is always 1.0. Equality and hashing cover all eleven fields, and floats are
 * compared with Float.compare.
 */
package com.raltero.app.engine;

import java.util.Objects;

/**
 * 单条 OCR 识别结果。
 */
public final class OcrLine {

    /**
     * 识别文本
     */
    public final String text;

    /**
     * 置信度（固定为 1.0）
     */
    public final float confidence;

    /**
     * 框中心 x 坐标
     */
    public final float centerX;

    /**
     * 框中心 y 坐标
     */
    public final float centerY;

    /**
     * 框宽度
     */
    public final float width;

    /**
     * 框高度
     */
    public final float height;

    /**
     * 最左侧 x
     */
    public final float xMin;

    /**
     * 最右侧 x
     */
    public final float xMax;

    /**
     * 最上方 y
     */
    public final float yMin;

    /**
     * 最下方 y
     */
    public final float yMax;

    /**
     * 块类型
     */
    public final String blockType;

    /**
     * The constructor stores each value as given and enforces no relation between them: xMin 10,
     * xMax 30 with centerX 50 and width 5 is accepted. Bounds arrive as xMin, xMax, yMin, yMax
     * rather than as x/y corner pairs, so argument order matters when building from corner points.
     */
    public OcrLine(String text, float centerX, float centerY, float width, float height, float xMin, float xMax,
            float yMin, float yMax, String blockType) {
        this.text = text;
        this.confidence = 1.0F;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        this.blockType = blockType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OcrLine)) {
            return false;
        }
        OcrLine line = (OcrLine) other;
        if (!Objects.equals(text, line.text)) {
            return false;
        }
        // Float.compare, unlike ==, treats two NaN values as equal and separates 0.0 from -0.0.
        if (Float.compare(confidence, line.confidence) != 0) {
            return false;
        }
        if (Float.compare(centerX, line.centerX) != 0) {
            return false;
        }
        if (Float.compare(centerY, line.centerY) != 0) {
            return false;
        }
        if (Float.compare(width, line.width) != 0) {
            return false;
        }
        if (Float.compare(height, line.height) != 0) {
            return false;
        }
        if (Float.compare(xMin, line.xMin) != 0) {
            return false;
        }
        if (Float.compare(xMax, line.xMax) != 0) {
            return false;
        }
        if (Float.compare(yMin, line.yMin) != 0) {
            return false;
        }
        if (Float.compare(yMax, line.yMax) != 0) {
            return false;
        }
        if (!Objects.equals(blockType, line.blockType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // text and blockType are hashed with direct hashCode calls, so both must be non-null
        // before an OcrLine goes into a hash-based collection; confidence is included even though
        // it is always 1.0.
        int result = text.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.floatField(confidence, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(centerX, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(centerY, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(width, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(height, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(xMin, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(xMax, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(yMin, result, 31);
        result = com.raltero.app.util.HashSteps.floatField(yMax, result, 31);
        return blockType.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The output prints confidence as conf and the center as cx and cy.
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("TeleAiOcrItem(text=").append(text).append(", conf=")
                .append(confidence).append(", cx=").append(centerX).append(", cy=").append(centerY)
                .append(", width=").append(width).append(", height=").append(height).append(", xMin=")
                .append(xMin).append(", xMax=").append(xMax).append(", yMin=").append(yMin).append(", yMax=")
                .append(yMax).append(", blockType="), blockType, ")");
    }
}
