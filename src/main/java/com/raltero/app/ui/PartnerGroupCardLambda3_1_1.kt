/*
 * Zero-argument click callback with an empty body, so invoking it changes nothing.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

/** 伙伴分组卡片中的空点击回调 */
internal object PartnerGroupCardLambda3_1_1 : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
  }
}
