/*
 * Gathers four shared UI helpers under one class by copying each helper class's instance field
 * once, when this class is initialized.
 */
package com.raltero.app.ui;

/** Holds shared helper instances. */
public abstract class SharedInstances {
    public static final Dimens firstSharedHelper;
    public static final SecondSharedHelper secondSharedHelper;
    public static final UiSpacing thirdSharedHelper;
    public static final TextStyles fourthSharedHelper;

    static {
        // Initializing this class first triggers initialization of Dimens, SecondSharedHelper,
        // UiSpacing and TextStyles.
        Dimens dimens = Dimens.instance;
        firstSharedHelper = dimens;
        secondSharedHelper = SecondSharedHelper.instance;
        UiSpacing uiSpacing = UiSpacing.instance;
        thirdSharedHelper = uiSpacing;
        TextStyles textStyles = TextStyles.instance;
        fourthSharedHelper = textStyles;
    }
}
