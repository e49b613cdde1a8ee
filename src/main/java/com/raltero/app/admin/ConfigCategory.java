/*
 * A value holder for a named group of config fields: an id, a name, an icon and a list of
 * ConfigField entries. equals, hashCode and toString are value-based over all four. Only the list
 * is checked for null at construction.
 */
package com.raltero.app.admin;

import com.raltero.app.util.HashSteps;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigCategory {

    public final String id;

    public final String name;

    public final String icon;

    public final List<ConfigField> fields;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigCategory)) {
            return false;
        }
        ConfigCategory configCategory = (ConfigCategory) other;
        String otherId = configCategory.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, configCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, configCategory.icon)) {
            return false;
        }
        return Intrinsics.areEqual(this.fields, configCategory.fields);
    }

    @Override
    public final int hashCode() {
        // The hash starts from id.hashCode(), so a category built with a null id throws here, even
        // though equals handles a null id; the fields list hash is added last, with no further
        // multiply.
        return this.fields.hashCode() + HashSteps.objectField(this.icon, HashSteps.objectField(this.name, this.id.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigCategory(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", fields=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.fields, ")");
    }

    /**
     * fields keeps the caller's list reference, so later changes made through that list show up in
     * this category, its hash and its equality.
     */
    public ConfigCategory(String id, String name, String icon, List fields) {
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.fields = fields;
    }
}
