package com.raltero.app.ui;

import androidx.compose.runtime.internal.a;

public abstract class QuotaBlockBannerLambdas {
  /**
   * Created once when the class initializes, then shared by every reference.
   */
  public static final a quotaBannerLambda1 = new a(123538266, ComposableSingletons$QuotaBlockBannerKt$lambda_1$1.INSTANCE, false);
}
