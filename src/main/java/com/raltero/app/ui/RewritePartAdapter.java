package com.raltero.app.ui;

/** An item that SortComparator's case 2 orders by its value; the comparator's cast is its one use. */
public interface RewritePartAdapter {
    Comparable getValue();
}
