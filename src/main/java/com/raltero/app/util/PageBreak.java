/*
 * Field-less DocumentElement whose one shared object is Instance.
 */
package com.raltero.app.util;

public final class PageBreak extends DocumentElement {

    public static final PageBreak Instance = new PageBreak();
}
