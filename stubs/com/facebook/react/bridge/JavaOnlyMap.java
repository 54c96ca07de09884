// Stand-in for React Native's JavaOnlyMap (outside code): a map held in Java, with no native code.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only strings, booleans, ints and nested maps, kept in insertion order; React Native's
 * JavaOnlyMap also takes doubles, arrays and nulls.
 */
public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public boolean hasKey(String name) { return values.containsKey(name); }
    @Override public String getString(String name) { return (String) values.get(name); }
    @Override public boolean getBoolean(String name) { return (Boolean) values.get(name); }
    @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }
    @Override public void putString(String key, String value) { values.put(key, value); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public void putInt(String key, int value) { values.put(key, value); }
    @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }

    @Override public boolean equals(Object other) {
        return other instanceof JavaOnlyMap && values.equals(((JavaOnlyMap) other).values);
    }

    @Override public int hashCode() { return values.hashCode(); }

    @Override public String toString() { return values.toString(); }
}
