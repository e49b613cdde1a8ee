/*
 * Converts between data-transport Priority values and integers, keeping two lookup tables built
 * together at class load. The HashMap is filled by hand, and the SparseArray is then derived from
 * it so that both directions stay consistent.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

/** Maps Priority to and from integer values */
public abstract class PriorityMapping {
  public static final SparseArray valueToPriority = new SparseArray();
  public static final HashMap priorityToValue = new HashMap();

  static {
    // The three values are distinct, so the reverse table built below maps one-to-one:
    // toValue(HIGHEST) is 2 and fromValue(2) is HIGHEST.
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
      valueToPriority.append((Integer) priorityToValue.get(priority), priority);
    }
  }

  /** Returns the integer value for a given {@link Priority}. */
  public static int toValue(Priority priority) {
    // Any Priority not put in the static block gives null here and is reported as an illegal state
    // rather than mapped to a default.
    Integer maybeValue = (Integer) priorityToValue.get(priority);
    if (maybeValue != null) {
      return maybeValue.intValue();
    }
    throw new IllegalStateException(
        "PriorityMapping is missing known Priority value " + priority);
  }

  /** Returns the {@link Priority} for a given integer value. */
  public static Priority fromValue(int value) {
    // SparseArray.get returns null for an absent key, so an integer outside 0 to 2, for example 3,
    // reaches the exception below.
    Priority maybePriority = (Priority) valueToPriority.get(value);
    if (maybePriority != null) return maybePriority;
    throw new IllegalArgumentException(com.raltero.app.util.StringSteps.concatInt("Unknown Priority for value ", value));
  }
}
