/*
 * Describes one home-screen feature entry: a key, a title, a subtitle, an icon, a long color and a
 * click callback. equals, hashCode and toString all cover the same six fields, including the
 * callback. toString prints the color through s_2.j instead of as a raw long.
 */
package com.raltero.app.ui;

import checks.Checks;

public final class HomeFeatureDef {
    public final functions.Callback onClick;
    public final long color;
    public final androidx.compose.ui.graphics.vector.f_2 icon;
    public final String key;
    public final String subtitle;
    public final String title;

    /**
     * Only onClick goes through the not-null check. key and icon are dereferenced in hashCode, so
     * a null in either makes hashCode throw NullPointerException.
     */
    public HomeFeatureDef(String key, String title, String subtitle, androidx.compose.ui.graphics.vector.f_2 icon, long color, functions.Callback onClick) {
        Checks.checkNotNullParameter(onClick, "onClick");
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HomeFeatureDef) {
            HomeFeatureDef homeFeatureDef = (HomeFeatureDef) obj;
            // color is the one field not passed to Checks.areEqual. Instead, both long values are
            // passed to s_2.d.
            if (Checks.areEqual(this.key, homeFeatureDef.key) && Checks.areEqual(this.title, homeFeatureDef.title) && Checks.areEqual(this.subtitle, homeFeatureDef.subtitle) && Checks.areEqual(this.icon, homeFeatureDef.icon) && androidx.compose.ui.graphics.s_2.d(this.color, homeFeatureDef.color) && Checks.areEqual(this.onClick, homeFeatureDef.onClick)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode() * 31;
        int titleHash = com.raltero.app.util.HashSteps.objectField(this.title, hashCode, 31);
        int j = androidx.compose.ui.graphics.s_2.j;
        // Fields fold in the order key, title, subtitle, icon, color, onClick. icon's hash is
        // added and then multiplied by 31 before color is folded in. onClick's hash is added last
        // with no further multiply.
        return this.onClick.hashCode() + com.raltero.app.util.HashSteps.longField(this.color, (this.icon.hashCode() + com.raltero.app.util.HashSteps.objectField(this.subtitle, titleHash, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        long color = this.color;
        return "HomeFeatureDef(key=" + this.key + ", title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", color=" + androidx.compose.ui.graphics.s_2.j(color) + ", onClick=" + this.onClick + ")";
    }
}
