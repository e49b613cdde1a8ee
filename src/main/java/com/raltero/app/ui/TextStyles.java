package com.raltero.app.ui;

import androidx.compose.ui.text.f0_2;
import androidx.compose.ui.text.font.s_2;
import units.TextSizes;

/**
 * Shared text styles, all built once in the static initializer. instance carries no state of its
 * own.
 */
public final class TextStyles {
    public static final TextStyles instance = new TextStyles();
    public static final f0_2 bodyLarge;
    public static final f0_2 bodyMedium;
    public static final f0_2 bodySmall;
    public static final f0_2 captionStyle;
    public static final f0_2 labelLarge;
    public static final f0_2 labelMedium;
    public static final f0_2 labelSmall;
    public static final f0_2 titleLarge;

    static {
        s_2 bold = s_2.f;
        new f0_2(0L, TextSizes.sp(28), bold, null, 0L, 0, TextSizes.sp(36), 16646137);
        new f0_2(0L, TextSizes.sp(24), bold, null, 0L, 0, TextSizes.sp(32), 16646137);
        // Each style pairs a font size with a line height. For example, titleLarge is 20sp text on
        // a 28sp line, which gives 8sp of extra leading.
        titleLarge = new f0_2(0L, TextSizes.sp(20), bold, null, 0L, 0, TextSizes.sp(28), 16646137);
        s_2 fontWeight = s_2.e;
        labelLarge = new f0_2(0L, TextSizes.sp(16), fontWeight, null, 0L, 0, TextSizes.sp(22), 16646137);
        bodyLarge = new f0_2(0L, TextSizes.sp(14), fontWeight, null, 0L, 0, TextSizes.sp(20), 16646137);
        s_2 fontWeight2 = s_2.c;
        // bodyLarge and bodyMedium share 14sp on 20sp and differ only in the weight value passed.
        bodyMedium = new f0_2(0L, TextSizes.sp(14), fontWeight2, null, 0L, 0, TextSizes.sp(20), 16646137);
        bodySmall = new f0_2(0L, TextSizes.sp(13), fontWeight2, null, 0L, 0, TextSizes.sp(18), 16646137);
        labelMedium = new f0_2(0L, TextSizes.sp(12), fontWeight2, null, 0L, 0, TextSizes.sp(16), 16646137);
        labelSmall = new f0_2(0L, TextSizes.sp(11), fontWeight2, null, 0L, 0, TextSizes.sp(14), 16646137);
        // captionStyle is the only style with a non-zero em(0.4) argument, and its final argument
        // differs from all the others.
        captionStyle = new f0_2(0L, TextSizes.sp(9), s_2.d, null, TextSizes.em(0.4d), 0, TextSizes.sp(12), 16646009);
        new f0_2(0L, TextSizes.sp(13), fontWeight, null, 0L, 0, TextSizes.sp(18), 16646137);
    }
}
