/*
 * Four-slot value type whose equality, hash and text form cover all four slots in order.
 */
package com.raltero.app.ui;

import util.Checks;

public final class Quad {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Parameters are typed String while the fields are Object, so outside code reads them back as
     * Object.
     */
    public Quad(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Quad)) return false;
        Quad o = (Quad) other;
        return Checks.areEqual(first, o.first) &&
               Checks.areEqual(second, o.second) &&
               Checks.areEqual(third, o.third) &&
               Checks.areEqual(fourth, o.fourth);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Standard 31-polynomial with null counted as 0: with only first = "a" (hash 97) the
        // result is 97·31·31·31 = 2889727, and all null gives 0.
        result = result * 31 + (first == null ? 0 : first.hashCode());
        result = result * 31 + (second == null ? 0 : second.hashCode());
        result = result * 31 + (third == null ? 0 : third.hashCode());
        result = result * 31 + (fourth == null ? 0 : fourth.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Labels print as a, b, c and d rather than the field names.
        return "Quad(a=" + first + ", b=" + second + ", c=" + third + ", d=" + fourth + ")";
    }
}
