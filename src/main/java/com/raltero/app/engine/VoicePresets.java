/*
 * Holds a fixed list of 29 voice preset names, exposed as one static list.
 */
package com.raltero.app.engine;

import kotlin.collections.ArraysKt;

public abstract class VoicePresets {
    /**
     * asList wraps the array, so the list keeps a fixed size of 29 and does not support add or
     * remove.
     */
    public static final java.util.List voices = ArraysKt.asList(new String[]{"cixingnan", "songchinan", "surennan", "cixingnan2", "zhubonan", "kefunan", "zhuchinan", "jilunan2", "surennv", "xianliaonv", "mansunv", "kefunv1", "huoponv", "ruyanv", "xinwennv", "kefunv2", "luolinv", "huoponv2", "qingtiannv", "cixingnan3", "gaojinv", "gushinan2", "jilunan1", "kejinan1", "kejinan2", "pingdannv", "tuokouxiu", "xuanyinan", "sarah"});
}
