/*
 * Sorts elements ascending by FileTransSegment startMs, casting both arguments; equal starts
 * compare as zero.
 */
package com.raltero.app.engine

class StartMsComparatorA<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as XingchenFileTransEngine.FileTransSegment).startMs, (b as XingchenFileTransEngine.FileTransSegment).startMs)
}
