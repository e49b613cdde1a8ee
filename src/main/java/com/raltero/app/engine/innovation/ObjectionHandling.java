/*
 * Immutable record pairing an expected objection with its probability text, a response strategy
 * and a sample response, all strings. The constructor stores them unchecked, and equals, hashCode
 * and toString each cover the four fields in declaration order.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class ObjectionHandling {
    public final String objection;

    /**
     * probability is held as a String, not a number, so equality is text equality: "0.5" and
     * "0.50" differ.
     */
    public final String probability;

    public final String responseStrategy;

    public final String sampleResponse;
    public ObjectionHandling(String objection, String probability, String responseStrategy, String sampleResponse) {
        this.objection = objection;
        this.probability = probability;
        this.responseStrategy = responseStrategy;
        this.sampleResponse = sampleResponse;
    }

    /**
     * Returns false at the first field that differs under NullChecks.areEqual, checking objection,
     * probability, responseStrategy, then sampleResponse.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ObjectionHandling)) {
            return false;
        }
        ObjectionHandling objectionHandling = (ObjectionHandling) other;
        if (!NullChecks.areEqual(this.objection, objectionHandling.objection)) {
            return false;
        }
        if (!NullChecks.areEqual(this.probability, objectionHandling.probability)) {
            return false;
        }
        if (!NullChecks.areEqual(this.responseStrategy, objectionHandling.responseStrategy)) {
            return false;
        }
        if (!NullChecks.areEqual(this.sampleResponse, objectionHandling.sampleResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // objection's hash times 31 seeds the fold of probability and responseStrategy through
        // HashSteps; sampleResponse's hash is added last.
        int mixString = HashSteps.objectField(this.responseStrategy, HashSteps.objectField(this.probability, this.objection.hashCode() * 31, 31), 31);
        return this.sampleResponse.hashCode() + mixString;
    }

    /**
     * The builder output ends through ToStringEnds.endWith with sampleResponse and the closing
     * parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectionHandling(objection=");
        sb.append(this.objection);
        sb.append(", probability=");
        sb.append(this.probability);
        sb.append(", responseStrategy=");
        sb.append(this.responseStrategy);
        sb.append(", sampleResponse=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.sampleResponse, ")");
    }
}
