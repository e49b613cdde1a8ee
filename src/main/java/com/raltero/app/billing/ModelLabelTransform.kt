/*
 * Maps a model type to its label, so TEXT gives 文本AI(Text).
 */
package com.raltero.app.billing

val ModelLabelTransform = { it: FeatureIds.ModelType -> it.label }
