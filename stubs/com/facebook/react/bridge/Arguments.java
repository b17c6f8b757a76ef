// Stand-in for React Native's Arguments: makes the maps that cross the bridge. Without React
// Native's native library they are plain Java maps, typed as JS would see their values.
package com.facebook.react.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return makeNativeMap(new LinkedHashMap<String, Object>());
  }

  /** A map from JS holding these values; nested maps and lists stay as they are. */
  public static WritableMap makeNativeMap(Map<String, Object> values) {
    return new JavaMap(values);
  }

  private static class JavaMap implements WritableMap {
    private final Map<String, Object> mValues;

    JavaMap(Map<String, Object> values) {
      mValues = new LinkedHashMap<>(values);
    }

    @Override
    public boolean hasKey(String name) {
      return mValues.containsKey(name);
    }

    @Override
    public ReadableType getType(String name) {
      Object value = mValues.get(name);
      if (value == null) {
        return ReadableType.Null;
      } else if (value instanceof Boolean) {
        return ReadableType.Boolean;
      } else if (value instanceof Number) {
        return ReadableType.Number;
      } else if (value instanceof String) {
        return ReadableType.String;
      } else if (value instanceof List) {
        return ReadableType.Array;
      }
      return ReadableType.Map;
    }

    @Override
    public String getString(String name) {
      return (String) mValues.get(name);
    }

    @Override
    public boolean getBoolean(String name) {
      return (Boolean) mValues.get(name);
    }

    @Override
    public double getDouble(String name) {
      return ((Number) mValues.get(name)).doubleValue();
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
      final Iterator<String> keys = mValues.keySet().iterator();
      return new ReadableMapKeySetIterator() {
        @Override
        public boolean hasNextKey() {
          return keys.hasNext();
        }

        @Override
        public String nextKey() {
          return keys.next();
        }
      };
    }

    @Override
    public void putString(String key, String value) {
      mValues.put(key, value);
    }

    @Override
    public String toString() {
      return mValues.toString();
    }
  }
}
