// Stands in for the Firebase Realtime Database client's value handling (no Firebase API of its own):
// converts app values to the stored tree and back, and maps plain values to classes through Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stored tree holds only String, Boolean, Long, Double and TreeMap nodes (ordered by
 * {@link #KEY_ORDER}); lists are stored as maps keyed "0", "1", ... A node is never changed once
 * stored, so snapshots can share it. Empty maps and nulls mean "no value".
 */
final class Values {

    static final Gson GSON = new Gson();

    /** Keys that are 32-bit integers come first in numeric order, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a), ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Values() {
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** Converts an app value (plain, collection, array or POJO) to a stored node, or null. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number(new BigDecimal(value.toString()));
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(e.getKey()), toNode(e.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) return listNode(((Collection<?>) value).toArray());
        if (value.getClass().isArray()) {
            Object[] items = new Object[Array.getLength(value)];
            for (int i = 0; i < items.length; i++) items[i] = Array.get(value, i);
            return listNode(items);
        }
        return fromJson(GSON.toJsonTree(value));
    }

    /** Converts parsed JSON (a console export, or a POJO run through Gson) to a stored node. */
    static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonArray()) {
            Object[] items = new Object[json.getAsJsonArray().size()];
            for (int i = 0; i < items.length; i++) items[i] = json.getAsJsonArray().get(i);
            return listNode(items);
        }
        if (json.isJsonObject()) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                put(node, e.getKey(), fromJson(e.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return number(p.getAsBigDecimal());
        return p.getAsString();
    }

    /** A stored node as the app reads it: HashMap, ArrayList, Long, Double, String, Boolean. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int size = arraySize(map);
        if (size >= 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < size; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) result.put((String) e.getKey(), toPlain(e.getValue()));
        return result;
    }

    /** Maps a stored node to the given type the way Gson maps the equivalent JSON. */
    static <T> T toType(Object node, Type type) {
        Object plain = toPlain(node);
        return plain == null ? null : GSON.fromJson(GSON.toJsonTree(plain), type);
    }

    /** Throws for keys the real database refuses. */
    static String checkKey(String key) {
        if (key.isEmpty() || key.matches(".*[.#$\\[\\]/].*")) {
            throw new DatabaseException("Invalid key: '" + key + "'. Keys must be non-empty and must not contain '/', '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    private static Object listNode(Object[] items) {
        TreeMap<String, Object> node = newNode();
        for (int i = 0; i < items.length; i++) put(node, String.valueOf(i), toNode(items[i]));
        return node.isEmpty() ? null : node;
    }

    private static void put(TreeMap<String, Object> node, String key, Object child) {
        if (child != null) node.put(checkKey(key), child);
    }

    private static Object number(BigDecimal n) {
        try {
            return n.longValueExact();
        } catch (ArithmeticException notWhole) {
            return n.doubleValue();
        }
    }

    /** A map reads back as a list when all keys are indexes and at least half the slots are used. */
    private static int arraySize(Map<?, ?> map) {
        int max = -1;
        for (Object key : map.keySet()) {
            Integer i = asIndex((String) key);
            if (i == null || i < 0) return -1;
            max = Math.max(max, i);
        }
        return max < 2 * map.size() ? max + 1 : -1;
    }

    private static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }
}
