/*
 * Kotlin Grouping over a list of SpeakerResult objects keyed by speaker id, for use with Grouping
 * operations such as eachCount.
 */
package com.raltero.app.engine;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.Grouping;

public final class QuestionGrouping implements Grouping {
    public final Iterable source;

    public QuestionGrouping(ArrayList source) {
        this.source = source;
    }

    @Override
    public Object keyOf(Object s) { return ((SpeakerResult) s).getSpeakerId(); }

    @Override
    public Iterator sourceIterator() { return source.iterator(); }
}
