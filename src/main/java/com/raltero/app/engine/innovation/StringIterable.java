package com.raltero.app.engine.innovation;

import kotlin.collections.Grouping;

import java.util.ArrayList;
import java.util.Iterator;

// Groups the strings of a list by the strings themselves.
public final class StringIterable implements Grouping {

    public final Iterable items;

    public StringIterable(ArrayList list) {
        this.items = list;
    }

    /**
     * Each string is its own key. A non-String element fails here with ClassCastException.
     */
    @Override
    public Object keyOf(Object value) {
        return (String)value;
    }

    @Override
    public Iterator sourceIterator() {
        return this.items.iterator();
    }
}
