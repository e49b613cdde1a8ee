package com.raltero.app.engine;

import java.util.Map;

public final class SedimentTags {

    public final String customer;

    public final String scene;

    public final String ability;

    public final String knowledgePoint;

    public final String sessionId;

    public final Map extra;

    // Each bit set in mask replaces the matching argument with its default value.
    public SedimentTags(String customer, String scene, String ability, String knowledgePoint, String sessionId, Map extra, int mask) {
        // Defaults are swapped in before the b7.a.o calls. An argument whose bit is set is never
        // read and may be null. For example, mask 63 sets all six fields to their defaults, and
        // mask 8 replaces only knowledgePoint with "".
        customer = (mask & 1) != 0 ? "" : customer;
        scene = (mask & 2) != 0 ? "" : scene;
        ability = (mask & 4) != 0 ? "" : ability;
        knowledgePoint = (mask & 8) != 0 ? "" : knowledgePoint;
        sessionId = (mask & 16) != 0 ? "" : sessionId;
        extra = (mask & 32) != 0 ? kotlin.collections.e0_2.g1() : extra;
        b7.a.o(customer, "customer");
        b7.a.o(scene, "scene");
        b7.a.o(ability, "ability");
        b7.a.o(knowledgePoint, "knowledgePoint");
        b7.a.o(sessionId, "sessionId");
        b7.a.o(extra, "extra");
        this.customer = customer;
        this.scene = scene;
        this.ability = ability;
        this.knowledgePoint = knowledgePoint;
        this.sessionId = sessionId;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SedimentTags)) {
                return false;
            }
            SedimentTags sedimentTags = (SedimentTags) other;
            if (b7.a.g(this.customer, sedimentTags.customer) && b7.a.g(this.scene, sedimentTags.scene) && b7.a.g(this.ability, sedimentTags.ability) && b7.a.g(this.knowledgePoint, sedimentTags.knowledgePoint) && b7.a.g(this.sessionId, sedimentTags.sessionId) && b7.a.g(this.extra, sedimentTags.extra)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The strings are mixed in declaration order. extra takes part through its Map hashCode,
        // so two tags with equal entries hash alike.
        return this.extra.hashCode() + androidx.camera.camera2.internal.n_2.f(this.sessionId, androidx.camera.camera2.internal.n_2.f(this.knowledgePoint, androidx.camera.camera2.internal.n_2.f(this.ability, androidx.camera.camera2.internal.n_2.f(this.scene, this.customer.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "SedimentTags(customer=" + this.customer + ", scene=" + this.scene + ", ability=" + this.ability + ", knowledgePoint=" + this.knowledgePoint + ", sessionId=" + this.sessionId + ", extra=" + this.extra + ")";
    }
}
