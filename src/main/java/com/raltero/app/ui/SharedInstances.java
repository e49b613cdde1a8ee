package com.raltero.app.ui;

/** Holds shared helper instances. */
public abstract class SharedInstances {
    public static final Dimens firstSharedHelper;
    public static final SecondSharedHelper secondSharedHelper;
    public static final UiSpacing thirdSharedHelper;
    public static final TextStyles fourthSharedHelper;

    static {
        // Each field copies its instance reference once, during class initialization. It keeps
        // that value even if the source is reassigned later.
        Dimens companion = Dimens.instance;
        firstSharedHelper = companion;
        secondSharedHelper = SecondSharedHelper.instance;
        UiSpacing companion2 = UiSpacing.instance;
        thirdSharedHelper = companion2;
        TextStyles companion3 = TextStyles.instance;
        fourthSharedHelper = companion3;
    }
}
