// Stand-in for React Native's ReadableMap: a JS object as native code reads it.
package com.facebook.react.bridge;

public interface ReadableMap {
  boolean hasKey(String name);

  ReadableType getType(String name);

  String getString(String name);

  boolean getBoolean(String name);

  double getDouble(String name);

  ReadableMapKeySetIterator keySetIterator();
}
