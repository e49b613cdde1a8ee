/*
 * A single Comparator whose sortKind, fixed at construction, selects one of many orderings over
 * map entries, pairs, triples, files and app types. Each case casts its arguments to the types it
 * expects, so a list sorted with a kind that doesn't match its element type throws
 * ClassCastException. Cases that pass (b, a) to compareValues reverse the direction of the (a, b)
 * cases.
 */
package com.raltero.app.engine;

import intrinsics.Checks;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.io.j_2;
import kotlin.text.q_2;
import kotlin.text.StringsKt;

/** Comparator whose ordering is selected by sort kind; groups several sort orders in one class. */
public final class SortComparator implements Comparator {
    public final int sortKind;
    public SortComparator(int sortKind) { this.sortKind = sortKind; }
    @Override
    public int compare(Object a, Object b) {
        switch (sortKind) {
            // Kinds 0 and 9 both compare Integer map keys in (a, b) order.
            case 0: return Checks.compareValues((Integer) ((Map.Entry)a).getKey(), (Integer) ((Map.Entry)b).getKey());
            // Kinds 1 and 2 are identical: they compare the lengths of string values in (b, a)
            // order, the reverse of kind 0's direction.
            case 1: return Checks.compareValues(((String) ((Map.Entry)b).getValue()).length(), ((String) ((Map.Entry)a).getValue()).length());
            case 2: return Checks.compareValues(((String) ((Map.Entry)b).getValue()).length(), ((String) ((Map.Entry)a).getValue()).length());
            case 3: return Checks.compareValues(((ScoredItem)a).start, ((ScoredItem)b).start);
            case 4: return Checks.compareValues(((String) ((Pair)b).getFirst()).length(), ((String) ((Pair)a).getFirst()).length());
            case 5: {
                // 按文件名中第二个 "_" 分段的数字排序，无法解析时按 0 处理
                File fa = (File) a, fb = (File) b;
                Checks.checkNotNull(fa); Checks.checkNotNull(fb);
                List pa = StringsKt.split(j_2.Z(fa), new String[]{"_"}, false, 0);
                List pb = StringsKt.split(j_2.Z(fb), new String[]{"_"}, false, 0);
                // Only element 1 of the split is used; a name that splits into three pieces uses
                // the middle one. With fewer than two pieces, or a null result from q_2.t0, the
                // file's key becomes 0.
                Integer ia = pa.size() >= 2 ? q_2.t0((String) pa.get(1)) : null;
                Integer ib = pb.size() >= 2 ? q_2.t0((String) pb.get(1)) : null;
                return Checks.compareValues(ia != null ? ia : 0, ib != null ? ib : 0);
            }
            case 6: return Checks.compareValues(((AudioSegment)a).startMs, ((AudioSegment)b).startMs);
            case 7: return Checks.compareValues((Float) ((Pair)b).getSecond(), (Float) ((Pair)a).getSecond());
            case 8: return Checks.compareValues(((OcrLine)a).centerX, ((OcrLine)b).centerX);
            case 9: return Checks.compareValues((Integer) ((Map.Entry)a).getKey(), (Integer) ((Map.Entry)b).getKey());
            case 10: {
                FlaggedItem fa = (FlaggedItem) a, fb = (FlaggedItem) b;
                // Ranks isMe as 2, confirmed as 1 and others as 0; isMe wins even when isConfirmed
                // is also set, and the (rb, ra) order puts higher ranks first.
                Integer ra = fa.isMe ? 2 : (fa.isConfirmed ? 1 : 0);
                Integer rb = fb.isMe ? 2 : (fb.isConfirmed ? 1 : 0);
                return Checks.compareValues(rb, ra);
            }
            case 11: return Checks.compareValues(((FlaggedItem)b).score, ((FlaggedItem)a).score);
            case 12: return Checks.compareValues(((String)b).length(), ((String)a).length());
            case 13: return Checks.compareValues((Float) ((Pair)b).getSecond(), (Float) ((Pair)a).getSecond());
            case 14: return Checks.compareValues((Integer) ((Pair)b).getSecond(), (Integer) ((Pair)a).getSecond());
            case 15: return Checks.compareValues((Float) ((Pair)b).getSecond(), (Float) ((Pair)a).getSecond());
            case 16: return Checks.compareValues(((SpeakerInfo)b).getAllEmbeddings().size(), ((SpeakerInfo)a).getAllEmbeddings().size());
            case 17: return Checks.compareValues((Comparable) ((Triple)b).getSecond(), (Comparable) ((Triple)a).getSecond());
            case 18: return Checks.compareValues(((File)a).lastModified(), ((File)b).lastModified());
            // Any sortKind without its own case, such as a negative one, falls through to the same
            // lastModified order as kind 18.
            default: return Checks.compareValues(((File)a).lastModified(), ((File)b).lastModified());
        }
    }
}
