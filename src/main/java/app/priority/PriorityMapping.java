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
   public static final HashMap<Priority, Integer> b = new HashMap<>();

   public static int a(Priority priority) {
      final Integer value = b.get(priority);
      if (value == null) {
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      }
      return value;
   }

   /**
    * {@link Priority} of each integer value.
    */
   public static final SparseArray<Priority> a = new SparseArray<>();

   public static Priority b(int value) {
      final Priority priority = a.get(value);
      if (priority == null) {
         throw new IllegalArgumentException("Unknown Priority for value " + value);
      }
      return priority;
   }

   static {
      b.put(Priority.DEFAULT, 0);
      b.put(Priority.VERY_LOW, 1);
      b.put(Priority.HIGHEST, 2);

      for (Priority priority : b.keySet()) {
         a.append(b.get(priority), priority);
      }
   }
}
