/*
 * Keeps a two-way lookup between datatransport Priority constants and small integers, with both
 * tables filled once in the static initializer. DEFAULT maps to 0, VERY_LOW to 1 and HIGHEST to 2,
 * and no other Priority is entered. toValue throws IllegalStateException for an unmapped Priority,
 * and toPriority throws IllegalArgumentException for an int with no entry.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Maps Priority values to integer values and back.
 */

public abstract class PriorityMapping {
   /**
    * Integer value of each {@link Priority}.
    */
   public static final HashMap<Priority, Integer> VALUE_BY_PRIORITY = new HashMap<>();

   public static int toValue(Priority priority) {
      // For example, toValue(Priority.VERY_LOW) finds 1. A Priority absent from the map gives null
      // and leads to the exception.
      final Integer value = VALUE_BY_PRIORITY.get(priority);
      if (value == null) {
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      }
      return value;
   }

   /**
    * {@link Priority} of each integer value.
    */
   public static final SparseArray<Priority> PRIORITY_BY_VALUE = new SparseArray<>();

   public static Priority toPriority(int value) {
      // SparseArray.get returns null for a missing key, so any value outside 0 to 2 throws below.
      final Priority priority = PRIORITY_BY_VALUE.get(value);
      if (priority == null) {
         throw new IllegalArgumentException("Unknown Priority for value " + value);
      }
      return priority;
   }

   static {
      VALUE_BY_PRIORITY.put(Priority.DEFAULT, 0);
      VALUE_BY_PRIORITY.put(Priority.VERY_LOW, 1);
      VALUE_BY_PRIORITY.put(Priority.HIGHEST, 2);

      // The reverse table is built from the forward map, so the two stay inverse; adding a pair to
      // the first put calls is enough. For example, HIGHEST→2 becomes 2→HIGHEST, and toPriority(2)
      // returns HIGHEST.
      for (Priority priority : VALUE_BY_PRIORITY.keySet()) {
         PRIORITY_BY_VALUE.append(VALUE_BY_PRIORITY.get(priority), priority);
      }
   }
}
