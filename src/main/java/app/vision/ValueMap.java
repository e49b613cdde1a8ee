/*
 * Holds a string-keyed map limited to boxed primitives, strings and arrays of them. putValue()
 * stores allowed types as given, turns primitive arrays into matching boxed arrays and rejects any
 * other type. putAll() passes each entry of another map through putValue(). The int constructor
 * skips creating the map, so the caller must assign values before either method runs.
 */
package app.vision;

import androidx.work.f_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ValueMap {
	public HashMap values;

	public ValueMap() {
		this.values = new HashMap();
	}

	/**
	 * Stores a supported value under the key; primitive arrays are stored as boxed arrays.
	 */
	public final void putValue(Object value, String key) {
		Class valueType = null;
		HashMap values = this.values;
		// Null is always accepted and stored as a null entry, replacing any earlier value under
		// that key.
		if (value == null) {
			values.put(key, null);
		} else {
			valueType = value.getClass();
			// Boxed scalars, strings and their boxed arrays are stored by reference; only
			// primitive arrays and unsupported types enter this branch.
			if (valueType != Boolean.class
					&& valueType != Byte.class
					&& valueType != Integer.class
					&& valueType != Long.class
					&& valueType != Float.class
					&& valueType != Double.class
					&& valueType != String.class
					&& valueType != Boolean[].class
					&& valueType != Byte[].class
					&& valueType != Integer[].class
					&& valueType != Long[].class
					&& valueType != Float[].class
					&& valueType != Double[].class
					&& valueType != String[].class) {

				int index;
				Double[] doubles;
				Float[] floats;
				Long[] longs;
				Integer[] integers;
				Byte[] bytes;
				// Each primitive-array branch builds a boxed array of the same length and
				// autoboxes element by element, so int[]{1, 2} is stored as Integer[]{1, 2}.
				if (valueType == boolean[].class) {
					boolean[] booleanArray = (boolean[]) value;
					String tag = f_2.b;
					Boolean[] booleans = new Boolean[((boolean[]) value).length];

					for (index = 0; index < booleanArray.length; ++index) {
						booleans[index] = booleanArray[index];
					}

					values.put(key, booleans);
				} else if (valueType == byte[].class) {
					byte[] byteArray = (byte[]) value;
					String tag = f_2.b;
					bytes = new Byte[((byte[]) value).length];

					for (index = 0; index < byteArray.length; ++index) {
						bytes[index] = byteArray[index];
					}

					values.put(key, bytes);
				} else if (valueType == int[].class) {
					int[] intArray = (int[]) value;
					String tag = f_2.b;
					integers = new Integer[((int[]) value).length];

					for (index = 0; index < intArray.length; ++index) {
						integers[index] = intArray[index];
					}

					values.put(key, integers);
				} else if (valueType == long[].class) {
					long[] longArray = (long[]) value;
					String tag = f_2.b;
					longs = new Long[((long[]) value).length];

					for (index = 0; index < longArray.length; ++index) {
						longs[index] = longArray[index];
					}

					values.put(key, longs);
				} else if (valueType == float[].class) {
					float[] floatArray = (float[]) value;
					String tag = f_2.b;
					floats = new Float[((float[]) value).length];

					for (index = 0; index < floatArray.length; ++index) {
						floats[index] = floatArray[index];
					}

					values.put(key, floats);
				} else {
					// Any type left here, such as char[] or a List, ends with an
					// IllegalArgumentException naming the key and its class.
					if (valueType != double[].class) {
						throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, valueType));
					}

					double[] doubleArray = (double[]) value;
					String tag = f_2.b;
					doubles = new Double[((double[]) value).length];

					for (index = 0; index < doubleArray.length; ++index) {
						doubles[index] = doubleArray[index];
					}

					values.put(key, doubles);
				}
			} else {
				values.put(key, value);
			}
		}
	}

	/**
	 * Entries go in the source map's iteration order; a non-String key fails the cast, and an
	 * unsupported value throws partway, leaving entries stored before it in place.
	 */
	public final void putAll(HashMap hashMap) {
		Iterator iterator = hashMap.entrySet().iterator();

		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			this.putValue(value, key);
		}
	}

	/**
	 * Leaves {@link #values} unset; the caller assigns it.
	 */
	public ValueMap(int i) {
	}
}
