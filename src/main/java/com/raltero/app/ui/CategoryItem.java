/*
 * Immutable value type for a category entry, with equality, hashing and text form covering all
 * five fields.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;

import util.Checks;

public final class CategoryItem {
    public final String id;
    public final String name;
    public final String icon;
    public final String color;
    public final int courseCount;

    /**
     * The parameter order (id, courseCount, name, icon, color) differs from the field order, so
     * positional calls must put the count second.
     */
    public CategoryItem(String id, int courseCount, String name, String icon, String color) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.courseCount = courseCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryItem)) return false;
        CategoryItem o = (CategoryItem) other;
        return Checks.areEqual(id, o.id) && Checks.areEqual(name, o.name) && Checks.areEqual(icon, o.icon) &&
               Checks.areEqual(color, o.color) && courseCount == o.courseCount;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, icon and color through HashSteps.objectField with factor 31, then adds
        // courseCount unscaled; these are the same fields equals compares, so equal items hash
        // alike.
        int result = id.hashCode() * 31;
        result = HashSteps.objectField(name, result, 31);
        result = HashSteps.objectField(icon, result, 31);
        result = HashSteps.objectField(color, result, 31);
        return Integer.hashCode(courseCount) + result;
    }

    @Override
    public final String toString() {
        return "CategoryItem(id=" + id + ", name=" + name + ", icon=" + icon + ", color=" + color + ", courseCount=" + courseCount + ")";
    }
}
