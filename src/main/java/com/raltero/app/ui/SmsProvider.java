/*
 * Immutable record of one provider entry: id, name, type, priority, an enabled flag, a config map
 * and a remark. Equality, hashing and the text form all walk the same seven fields in the same
 * order. A new field therefore has to be added to all three methods to keep equal objects hashing
 * alike.
 */
package com.raltero.app.ui;

import java.util.Map;
import com.raltero.app.util.HashSteps;
import util.Equality;

public final class SmsProvider {
    public final String providerId;
    public final String providerName;
    public final String providerType;
    public final int priority;
    public final boolean enabled;
    public final Map config;
    public final String remark;

    /**
     * Every argument is stored as given. The config map reference is kept rather than copied here,
     * so later changes to that map show up in equals, hashCode and toString.
     */
    public SmsProvider(String id, String name, String providerType, int priority, boolean enabled, Map config, String remark) {

        this.providerId = id;
        this.providerName = name;
        this.providerType = providerType;
        this.priority = priority;
        this.enabled = enabled;
        this.config = config;
        this.remark = remark;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof SmsProvider)) {
            return false;
        }
        SmsProvider smsProvider = (SmsProvider) other;
        // priority and enabled are compared with != because they are primitives. The other five
        // fields go through Equality.areEqual, and the first mismatch returns false.
        if (!Equality.areEqual(this.providerId, smsProvider.providerId) || !Equality.areEqual(this.providerName, smsProvider.providerName) || !Equality.areEqual(this.providerType, smsProvider.providerType) || this.priority != smsProvider.priority || this.enabled != smsProvider.enabled || !Equality.areEqual(this.config, smsProvider.config) || !Equality.areEqual(this.remark, smsProvider.remark)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Works inside-out, starting from providerId.hashCode() * 31. It then folds name, type,
        // priority, enabled and config through HashSteps with multiplier 31 and adds
        // remark.hashCode() last. A null providerId or remark throws NullPointerException.
        return this.remark.hashCode() + HashSteps.mapField(this.config, HashSteps.booleanField(this.enabled, HashSteps.intField(this.priority, HashSteps.objectField(this.providerType, HashSteps.objectField(this.providerName, this.providerId.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {

        StringBuilder sb = new StringBuilder("SmsProvider(id=");
        sb.append(this.providerId);
        sb.append(", name=");
        sb.append(this.providerName);
        sb.append(", providerType=");
        sb.append(this.providerType);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", config=");
        sb.append(this.config);
        sb.append(", remark=");
        // The builder already holds every field up to remark=. ToStringEnds.endWith receives the
        // builder, the remark and the closing parenthesis to finish the text.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.remark, ")");
    }
}
