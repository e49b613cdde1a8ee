/*
 * A value object pairing an AiBlockType with its text; two blocks are equal when their types are
 * the same constant and their texts are equal, and hashCode combines the same two fields so equal
 * blocks hash alike.
 */
package com.raltero.app.ui.components;

import java.util.Objects;

public final class AiBlock {
    public final AiBlockType type;
    public final String text;

    public AiBlock(AiBlockType type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiBlock)) {
            return false;
        }
        AiBlock aiBlock = (AiBlock) other;
        // Enum constants are unique, so == is enough for type, while Objects.equals lets two null
        // texts match.
        return this.type == aiBlock.type && Objects.equals(this.text, aiBlock.text);
    }

    @Override
    public final int hashCode() {
        int typeHash = this.type.hashCode() * 31;
        return this.text.hashCode() + typeHash;
    }

    @Override
    public final String toString() {
        return "AiBlock(type=" + this.type + ", text=" + this.text + ")";
    }
}
