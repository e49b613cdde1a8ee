/*
 * Holds eighteen shared static instances for the customer service screen. Each is built once, when
 * the class initializes, from its own integer constant, the singleton INSTANCE of the matching
 * ComposableSingletons lambda class, and false. The class is abstract and declares only static
 * fields, so callers read these instances rather than building new ones on each use.
 */
package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class CustomerServiceScreenLambdas {
  /**
   * Numbering follows the lambda classes: field N wraps lambda_N, and each integer constant
   * appears only once in this class.
   */
  public static final a customerServiceLambda1 = new a(1163577957, ComposableSingletons$CustomerServiceScreenKt$lambda_1$1.INSTANCE, false);
  public static final a customerServiceLambda2 = new a(-112202714, ComposableSingletons$CustomerServiceScreenKt$lambda_2$1.INSTANCE, false);
  public static final a customerServiceLambda3 = new a(-1691406517, ComposableSingletons$CustomerServiceScreenKt$lambda_3$1.INSTANCE, false);
  public static final a customerServiceLambda4 = new a(1290814200, ComposableSingletons$CustomerServiceScreenKt$lambda_4$1.INSTANCE, false);
  public static final a customerServiceLambda5 = new a(1180010712, ComposableSingletons$CustomerServiceScreenKt$lambda_5$1.INSTANCE, false);
  public static final a customerServiceLambda6 = new a(1763951249, ComposableSingletons$CustomerServiceScreenKt$lambda_6$1.INSTANCE, false);
  public static final a customerServiceLambda7 = new a(-1509076199, ComposableSingletons$CustomerServiceScreenKt$lambda_7$1.INSTANCE, false);
  public static final a customerServiceLambda8 = new a(519337395, ComposableSingletons$CustomerServiceScreenKt$lambda_8$1.INSTANCE, false);
  public static final a customerServiceLambda9 = new a(1370864332, ComposableSingletons$CustomerServiceScreenKt$lambda_9$1.INSTANCE, false);
  public static final a customerServiceLambda10 = new a(-825848843, ComposableSingletons$CustomerServiceScreenKt$lambda_10$1.INSTANCE, false);
  public static final a customerServiceLambda11 = new a(-85559610, ComposableSingletons$CustomerServiceScreenKt$lambda_11$1.INSTANCE, false);
  public static final a customerServiceLambda12 = new a(39596129, ComposableSingletons$CustomerServiceScreenKt$lambda_12$1.INSTANCE, false);
  public static final a customerServiceLambda13 = new a(1976060784, ComposableSingletons$CustomerServiceScreenKt$lambda_13$1.INSTANCE, false);
  public static final a customerServiceLambda14 = new a(658111449, ComposableSingletons$CustomerServiceScreenKt$lambda_14$1.INSTANCE, false);
  public static final a customerServiceLambda15 = new a(1980123759, ComposableSingletons$CustomerServiceScreenKt$lambda_15$1.INSTANCE, false);
  public static final a customerServiceLambda16 = new a(1780319619, ComposableSingletons$CustomerServiceScreenKt$lambda_16$1.INSTANCE, false);
  public static final a customerServiceLambda17 = new a(-1759223339, ComposableSingletons$CustomerServiceScreenKt$lambda_17$1.INSTANCE, false);
  /**
   * The last of the eighteen; a new entry needs its own lambda class, its own field and an integer
   * constant not used by any field above.
   */
  public static final a customerServiceLambda18 = new a(-1438094268, ComposableSingletons$CustomerServiceScreenKt$lambda_18$1.INSTANCE, false);
}
