/*
 * Static helpers that each bundle a short, fixed run of calls: composer and layout calls followed
 * by a state or local read, string and StringBuilder assembly, Pair construction, PathBuilder
 * segments, and binding two strings to a Room query. The methods have no fields and never call one
 * another, so each result depends only on its arguments and the calls it makes, and the only order
 * that matters is the order of steps inside each method.
 */
package com.raltero.app.audiotuner;

import android.os.CancellationSignal;

import androidx.compose.foundation.layout.k1_2;
import androidx.compose.material3.v8_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.b3_2;
import androidx.compose.runtime.c3_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.q1_2;
import androidx.compose.ui.layout.k0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import auth.AuthState;

import callbacks.ProgressCallback2;

import com.google.android.gms.internal.mlkit_vision_common.ta_2;

import hashing.HashedItem;

import paths.PathBuilder;

import text.TextSizes;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class AudioTunerComposeUtil {
    /**
     * Appends value, first and second in that order; for example 42, "ms", "\n" adds "42ms\n" to
     * sb.
     */
    public static void appendAll(StringBuilder sb, long value, String first, String second) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
    }

    /**
     * Both composer calls run before the list is checked, even when it is empty; list must not be
     * null.
     */
    public static boolean setFlagAndCheckEmpty(androidx.compose.runtime.n_2 composer, boolean flag, int index, List list) {
        composer.t(flag);
        composer.d0(index);
        return list.isEmpty();
    }

    /**
     * This method and layoutAndGetIntState differ from layoutAndGetValueLg and
     * layoutAndGetIntStateB only in passing the modifier through k1_2.s rather than k1_2.g; the
     * state is read after the layout call.
     */
    public static Object layoutAndGetStateValue(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, e1_2 state) {
        androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, size), composer);
        return state.getValue();
    }

    public static Object layoutAndGetIntState(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, b3_2 state) {
        androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, size), composer);
        return state.getValue();
    }

    /**
     * Adds offset to the hash, then multiplies, wrapping on int overflow; a hash of 5 with offset
     * 1 and multiplier 31 gives 186.
     */
    public static int hashCombine(HashedItem item, int offset, int multiplier) {
        return (item.hashCode() + offset) * multiplier;
    }

    /**
     * Computes base * factor + first + second with silent long wraparound; 3, 10, 2, 1 gives 33.
     */
    public static long combineLongs(long base, long factor, long first, long second) {
        return base * factor + first + second;
    }

    /**
     * modifier and size only feed the layout call; the returned long comes from
     * TextSizes.of(value) alone.
     */
    public static long layoutAndReadLong(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.j_2 composer, int value) {
        androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, size), composer);
        return TextSizes.of(value);
    }

    /**
     * Produces a single straight segment: the pen moves to (startX, startY) without drawing, then
     * a line runs to (endX, endY).
     */
    public static PathBuilder buildPath(int mode, float startX, float startY, float endX, float endY) {
        PathBuilder path = new PathBuilder(mode);
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Room bind indices are 1-based, so firstIndex and secondIndex must match the query's
     * placeholders; a new cancellation signal is returned on each call.
     */
    public static CancellationSignal bindAndCreateCancellationSignal(RoomSQLiteQuery query, int firstIndex, String firstValue, int secondIndex, String secondValue) {
        query.bindString(firstIndex, firstValue);
        query.bindString(secondIndex, secondValue);
        return DBUtil.createCancellationSignal();
    }

    public static v8_2 layoutAndGetTheme(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, androidx.compose.runtime.n_2 themeComposer) {
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, size), composer);
        return androidx.compose.material3.j_2.T(themeComposer);
    }

    /**
     * The same state instance handed to composer.p0 is returned, so the caller and the composer
     * hold one object.
     */
    public static ParcelableSnapshotMutableState rememberSavedState(int value, e3_2 policy, androidx.compose.runtime.n_2 composer) {
        ParcelableSnapshotMutableState state = ta_2.A(value, policy);
        composer.p0(state);
        return state;
    }

    /**
     * Returns the AuthState built from secondName and secondParent.
     */
    public static AuthState createPair(String firstName, AuthState firstParent, String secondName, AuthState secondParent) {
        new AuthState(firstName, firstParent);
        return new AuthState(secondName, secondParent);
    }

    /**
     * layoutValue goes to composer before nodeValue goes to otherComposer; the returned callback
     * comes from g_2.b() and does not depend on the arguments.
     */
    public static ProgressCallback2 setupNodeContent(androidx.compose.runtime.n_2 composer, k0_2 layoutValue, androidx.compose.runtime.n_2 otherComposer, q1_2 nodeValue) {
        androidx.compose.runtime.o_2.p(composer, layoutValue, androidx.compose.ui.node.g_2.c());
        androidx.compose.runtime.o_2.p(otherComposer, nodeValue, androidx.compose.ui.node.g_2.d());
        return androidx.compose.ui.node.g_2.b();
    }

    /**
     * Same two composer calls, in the same order, as setFlagAndCheckEmpty, but returns the state's
     * value instead of an emptiness check.
     */
    public static Object updateAndGetStateValue(androidx.compose.runtime.n_2 composer, boolean flag, int index, e1_2 state) {
        composer.t(flag);
        composer.d0(index);
        return state.getValue();
    }

    public static Object updateAndGetIntState(androidx.compose.runtime.n_2 composer, boolean flag, int index, b3_2 state) {
        composer.t(flag);
        composer.d0(index);
        return state.getValue();
    }

    public static Object layoutAndGetValueLg(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, e1_2 state) {
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, size), composer);
        return state.getValue();
    }

    public static Object layoutAndGetIntStateB(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, b3_2 state) {
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, size), composer);
        return state.getValue();
    }

    public static Object layoutAndReadProvided(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, c3_2 local) {
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, size), composer);
        return composer.m(local);
    }

    /**
     * offset counts back from the end: 1 gives the last element, and on a five-element list 2
     * gives index 3; an offset of 0 or above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * result is only passed to kotlin.f_2.b; the returned string is first, second and third joined
     * in order.
     */
    public static String buildStringChecked(Object result, String first, String second, String third) {
        kotlin.f_2.b(result);
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Returns the builder still open so callers can keep appending; "x=", 3, "a", "b", "c" holds
     * "x=3abc".
     */
    public static StringBuilder appendToBuilder(String prefix, int value, String first, String second, String third) {
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third);
    }

    /**
     * As in buildStringChecked, result only goes to kotlin.f_2.b; the Pair holds first then
     * second.
     */
    public static Pair makePair(Object result, String first, String second) {
        kotlin.f_2.b(result);
        return new Pair(first, second);
    }

    /**
     * first is passed to a before second, on the object that base.u() returns.
     */
    public static org.apache.commons.compress.compressors.deflate64.b_2 combineInputs(org.apache.commons.compress.compressors.deflate64.b_2 base,
            org.apache.commons.compress.compressors.deflate64.b_2 first,
            org.apache.commons.compress.compressors.deflate64.b_2 second) {
        return base.u().a(first).a(second);
    }

    public static void noOp() {
    }

    /**
     * After the horizontal segment the current subpath is closed, then the pen moves to (x, y), so
     * later calls on path start a new subpath there.
     */
    public static void drawCurve(PathBuilder path, float length, float x, float y) {
        path.horizontalLineTo(length);
        path.close();
        path.moveTo(x, y);
    }

    /**
     * The composer call runs before the layout call, each on its own composer argument.
     */
    public static void updateAndLayout(androidx.compose.runtime.n_2 composer, boolean flag, androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 layoutComposer) {
        composer.t(flag);
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, size), layoutComposer);
    }

    public static void layoutAndSetIndex(androidx.compose.ui.m_2 modifier, float size, androidx.compose.runtime.n_2 composer, int index) {
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, size), composer);
        composer.d0(index);
    }

    /**
     * Joins the three strings first, then appends the result to sb, which is changed in place.
     */
    public static void appendConcatenated(String first, String second, String third, StringBuilder sb) {
        sb.append(new StringBuilder(first).append(second).append(third).toString());
    }

    /**
     * Adds a Pair of first and second to the end of list.
     */
    public static void addPair(String first, String second, ArrayList list) {
        list.add(new Pair(first, second));
    }
}
