package com.raltero.app.data;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ModelsKt {
    
    // Packs the floats as little-endian 4-byte values.
    public static final byte[] toByteArray(float[] floats) {
        // Four bytes per float, so 3 floats give 12 bytes and an empty array gives an empty
        // result.
        ByteBuffer buffer = ByteBuffer.allocate(floats.length * 4);
        // toFloatArray must use the same order. ByteBuffer defaults to big-endian, so dropping
        // this breaks round trips.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        for (float value : floats) {
            buffer.putFloat(value);
        }
        return buffer.array();
    }
    
    // Reads little-endian 4-byte floats; trailing bytes that do not fill a float are ignored.
    public static final float[] toFloatArray(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Integer division: 10 bytes give 2 floats.
        int count = bytes.length / 4;
        float[] values = new float[count];
        for (int index = 0; index < count; index++) {
            values[index] = buffer.getFloat();
        }
        return values;
    }
}
