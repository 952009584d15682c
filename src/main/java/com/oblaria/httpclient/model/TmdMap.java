/*
 * A LinkedHashMap with a chainable add, so request parameters keep the order they were added in.
 */
package com.oblaria.httpclient.model;

import java.util.LinkedHashMap;

/**
 * An ordered map of request parameters, filled with add, append or put.
 */
public class TmdMap<K, V> extends LinkedHashMap<K, V> {
    public static <K, V> TmdMap<K, V> create() {
        return new TmdMap<>();
    }

    public static TmdMap<String, String> newStringMap() {
        return new TmdMap<>();
    }

    public static TmdMap<String, Object> newObjectMap() {
        return new TmdMap<>();
    }

    /**
     * Adding a key again replaces its value but keeps its first position:
     * add("a","1").add("b","2").add("a","3") gives a=3, b=2.
     */
    public TmdMap<K, V> add(K key, V value) {
        put(key, value);
        return this;
    }

    public TmdMap<K, V> append(K key, V value) {
        return add(key, value);
    }
}
