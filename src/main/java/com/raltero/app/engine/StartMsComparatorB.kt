/*
 * Compares two elements, cast to FileTransSegment, by startMs so earlier segments sort first.
 */
package com.raltero.app.engine

class StartMsComparatorB<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as XingchenFileTransEngine.FileTransSegment).startMs, (b as XingchenFileTransEngine.FileTransSegment).startMs)
}
