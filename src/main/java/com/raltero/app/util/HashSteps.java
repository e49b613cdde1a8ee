package com.raltero.app.util;

import java.util.List;
import java.util.Map;

/**
 * One step of a data class's hashCode, (hash + the field's hash) * multiplier, for each kind of
 * field. An object, list or map field must not be null: a null value throws NullPointerException,
 * as the data classes' comments say.
 */
public final class HashSteps {
    private HashSteps() {
    }

    /** One hash step for a float field: (hash + the field's hash) * multiplier. */
    public static int floatField(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One hash step for an int field. */
    public static int intField(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One hash step for a long field. */
    public static int longField(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One hash step for an object field, which must not be null. */
    public static int objectField(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** One hash step for a boolean field. */
    public static int booleanField(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One hash step for a double field: (hash + the field's hash) * multiplier. */
    public static int doubleField(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    /** One hash step for a list field, which must not be null. */
    public static int listField(List<?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** One hash step for a map field, which must not be null. */
    public static int mapField(Map<?, ?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
