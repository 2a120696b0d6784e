/*
 * Holds one event's key/value data, sorting each non-null value by shape into one of three lazily
 * created maps. Arrays, collections and JSONArrays become String[] in arrayValues, JSONObjects and
 * maps become JSONObjects in objectValues, and everything else becomes its toString() in
 * stringValues. get reads strings, then objects, then arrays, while the JSON builders apply the
 * reverse precedence, so under a shared key an object beats an array, which beats a string. Two
 * serialized forms are cached, and putOrRemove, putIfAbsent and addAll clear them after changing
 * the maps.
 */
package analytics;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class DataLayer {

    /**
     * Text from toJsonString, or the sorted text that toSortedJsonString also writes here; null
     * means rebuild on the next call.
     */
    public String cachedJson;
    /**
     * Key to String[] holding the non-null elements of an array-like value; stays null until the
     * first such value arrives.
     */
    public HashMap arrayValues;
    /**
     * Key to nested JSONObject; a JSONObject input is kept as the same instance, while a map is
     * copied into a new one.
     */
    public HashMap objectValues;
    /**
     * Key-sorted JSON from toSortedJsonString, which toString also returns; cleared together with
     * cachedJson.
     */
    public String cachedString;
    public HashMap stringValues;
    /**
     * Given by the caller in the JSON constructor, taken from System.currentTimeMillis in the map
     * constructor, then fixed.
     */
    public final long timestamp;


    /**
     * Array shape is tried first, then object shape, and anything else becomes a string, so
     * {"t":[1,2],"o":{"x":1},"n":5} gives t→{"1","2"}, o→the same JSONObject and n→"5". Empty keys
     * are skipped.
     */
    public DataLayer(long timestamp, JSONObject jsonObject) {
        this.timestamp = timestamp;
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            Object opt = jsonObject.opt(str);
            // JSONObject.NULL is a non-null sentinel, so it needs its own test to keep JSON nulls
            // out of the maps.
            if (!TextUtils.isEmpty(str) && opt != null && !JSONObject.NULL.equals(opt)) {
                Object stringArray = toStringArray(opt);
                if (stringArray != null) {
                    if (this.arrayValues == null) {
                        this.arrayValues = new HashMap();
                    }
                    this.arrayValues.put(str, stringArray);
                } else {
                    JSONObject jsonObject2 = asJsonObject(opt);
                    if (jsonObject2 == null) {
                        getStringMap().put(str, opt.toString());
                    } else {
                        if (this.objectValues == null) {
                            this.objectValues = new HashMap();
                        }
                        this.objectValues.put(str, jsonObject2);
                    }
                }
            }
        }
    }

    /**
     * Applies the same sorting to a map whose keys must be CharSequences, dropping null or empty
     * keys and null values. If a nested map cannot be copied into a JSONObject, it is kept as its
     * toString() string instead.
     */
    public DataLayer(HashMap hashMap) {
        this.timestamp = System.currentTimeMillis();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && entry.getValue() != null) {
                Object stringArray = toStringArray(entry.getValue());
                if (stringArray != null) {
                    if (this.arrayValues == null) {
                        this.arrayValues = new HashMap();
                    }
                    this.arrayValues.put(entry.getKey(), stringArray);
                } else {
                    Object jsonObject = asJsonObject(entry.getValue());
                    if (jsonObject == null) {
                        getStringMap().put(entry.getKey(), entry.getValue().toString());
                    } else {
                        if (this.objectValues == null) {
                            this.objectValues = new HashMap();
                        }
                        this.objectValues.put(entry.getKey(), jsonObject);
                    }
                }
            }
        }
    }

    /**
     * Reads any array, primitive or object, through reflection in two passes. The first pass
     * counts the non-null elements to size the result, and the second fills it with their
     * toString(). For example, {"a", null, 3} gives {"a", "3"} and int[]{7} gives {"7"}. A
     * non-null argument that is not an array makes Array.getLength throw IllegalArgumentException.
     */
    public static String[] arrayToStrings(Object obj) {
        if (obj == null) {
            return null;
        }
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < Array.getLength(obj); i3++) {
            if (Array.get(obj, i3) != null) {
                i2++;
            }
        }
        String[] strArr = new String[i2];
        int i4 = 0;
        while (i < Array.getLength(obj)) {
            Object obj2 = Array.get(obj, i);
            if (obj2 != null) {
                strArr[i4] = obj2.toString();
                i4++;
            }
            i++;
        }
        return strArr;
    }

    /**
     * Drops both serialized forms so the next serialization reflects the change.
     */
    public final void clearCache() {
        this.cachedJson = null;
        this.cachedString = null;
    }

    public final boolean contains(String str) {
        HashMap hashMap = this.stringValues;
        if (hashMap != null && hashMap.containsKey(str)) {
            return true;
        }
        HashMap hashMap2 = this.arrayValues;
        if (hashMap2 != null && hashMap2.containsKey(str)) {
            return true;
        }
        HashMap hashMap3 = this.objectValues;
        if (hashMap3 != null && hashMap3.containsKey(str)) {
            return true;
        }
        return false;
    }

    public final Map getStringMap() {
        if (this.stringValues == null) {
            this.stringValues = new HashMap();
        }
        return this.stringValues;
    }

    /**
     * Returns the first hit, so a key stored as a string through putOrRemove and also as an array
     * reads back as the string. Returns null when no map holds the key.
     */
    public final Object get(String str) {
        HashMap hashMap = this.stringValues;
        if (hashMap != null) {
            Object obj = hashMap.get(str);
            if (obj != null) {
                return obj;
            }
        }
        HashMap hashMap2 = this.objectValues;
        if (hashMap2 != null) {
            Object obj2 = hashMap2.get(str);
            if (obj2 != null) {
                return obj2;
            }
        }
        HashMap hashMap3 = this.arrayValues;
        if (hashMap3 == null) {
            return null;
        }
        return (String[]) hashMap3.get(str);
    }

    // A null value removes the string entry for the key
    public final void putOrRemove(String str, String str2) {
        // Null or empty keys throw IllegalArgumentException. A null value with no string map yet
        // does nothing. Only the string map is touched, so array or object entries under the same
        // key remain.
        if (!TextUtils.isEmpty(str)) {
            if (str2 != null || this.stringValues == null) {
                if (str2 != null) {
                    getStringMap().put(str, str2);
                    clearCache();
                } else {
                    return;
                }
            } else {
                // The cache is cleared even when the key was absent.
                this.stringValues.remove(str);
                clearCache();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks only the string map, so a key held only as an array or object still gets a string
     * added. Empty keys throw, and null values are ignored without clearing the cache.
     */
    public final void putIfAbsent(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            if (str2 == null) {
                return;
            }
            if (this.stringValues == null) {
                getStringMap().put(str, str2);
                clearCache();
            } else if (!this.stringValues.containsKey(str)) {
                this.stringValues.put(str, str2);
                clearCache();
                return;
            } else {
                return;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the key-sorted JSON, which also fills cachedJson.
     */
    public final String toString() {
        return toSortedJsonString();
    }

    /**
     * Returns null for anything that is not array-like, strings included, which tells callers to
     * try the object and string forms next. Arrays and collections go through arrayToStrings. A
     * JSONArray gets the same count-then-fill treatment with opt, so [1, 2] gives {"1", "2"}. Only
     * Java nulls are dropped.
     */
    public static String[] toStringArray(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj.getClass().isArray()) {
            return arrayToStrings(obj);
        }
        if (obj instanceof Collection) {
            return arrayToStrings(((Collection) obj).toArray());
        }
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            int i = 0;
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                if (jSONArray.opt(i2) != null) {
                    i++;
                }
            }
            String[] strArr = new String[i];
            int i3 = 0;
            for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                Object opt = jSONArray.opt(i4);
                if (opt != null) {
                    strArr[i3] = opt.toString();
                    i3++;
                }
            }
            return strArr;
        }
        return null;
    }

    /**
     * A JSONObject comes back as the same instance, so later edits to it show here. A Map is
     * copied entry by entry, and its keys must be Strings: a null key throws NullPointerException,
     * and a value that JSONObject.put rejects makes the whole result null.
     */
    public static JSONObject asJsonObject(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            JSONObject jSONObject = new JSONObject();
            for (Object obj2 : map.entrySet()) {
                String str = (String) ((Map.Entry) obj2).getKey();
                if (str != null) {
                    try {
                        jSONObject.put(str, ((Map.Entry) obj2).getValue());
                    } catch (JSONException unused) {
                        return null;
                    }
                } else {
                    throw new NullPointerException("key == null");
                }
            }
            return jSONObject;
        }
        return null;
    }

    /**
     * Merges another map with a different rule for each kind. An array is added only for a key not
     * yet in arrayValues, and it is stored as a fresh copy. An object always replaces the old one.
     * A string goes through putIfAbsent, so an existing string wins. A null map does nothing.
     */
    public final void addAll(Map map) {
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && entry.getValue() != null) {
                    Object stringArray = toStringArray(entry.getValue());
                    if (stringArray != null) {
                        String str = (String) entry.getKey();
                        String[] strArr = (String[]) stringArray;
                        if (!TextUtils.isEmpty(str)) {
                            boolean z = true;
                            if (this.arrayValues != null) {
                                // z is true when the key is new to arrayValues; an existing array
                                // is kept and the entry is skipped.
                                z = true ^ this.arrayValues.containsKey(str);
                            }
                            if (!z) {
                                continue;
                            } else {
                                if (this.arrayValues == null) {
                                    this.arrayValues = new HashMap();
                                }
                                this.arrayValues.put(str, arrayToStrings(strArr));
                                clearCache();
                            }
                        } else {
                            throw new IllegalArgumentException();
                        }
                    } else {
                        JSONObject jsonObject = asJsonObject(entry.getValue());
                        if (jsonObject != null) {
                            if (this.objectValues == null) {
                                this.objectValues = new HashMap();
                            }
                            this.objectValues.put(entry.getKey(), jsonObject);
                        } else {
                            putIfAbsent((String) entry.getKey(), entry.getValue().toString());
                        }
                    }
                }
            }
            // Cleared once more because object entries above replace values without clearing.
            clearCache();
        }
    }

    /**
     * Builds a new, uncached JSONObject on each call. The string map is copied first, then arrays
     * are added as JSONArrays, then nested objects by reference, so for a key in several maps the
     * object wins, then the array. A JSONException is rethrown unchecked.
     */
    public final JSONObject toJsonObject() {
        JSONObject jSONObject;
        if (this.stringValues == null) {
            jSONObject = new JSONObject();
        } else {
            jSONObject = new JSONObject(this.stringValues);
        }
        if (this.arrayValues != null) {
            try {
                for (Map.Entry entry : (Set<Map.Entry>) this.arrayValues.entrySet()) {
                    jSONObject.put((String) entry.getKey(), new JSONArray((String[]) entry.getValue()));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        if (this.objectValues != null) {
            try {
                for (Map.Entry entry2 : (Set<Map.Entry>) this.objectValues.entrySet()) {
                    jSONObject.put((String) entry2.getKey(), entry2.getValue());
                }
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
        }
        return jSONObject;
    }

    /**
     * Writes strings, arrays and nested objects in HashMap iteration order, so key order is
     * unspecified. The text is cached until clearCache. On a JSONException it returns null and
     * caches nothing, so the next call retries. After toSortedJsonString has run, the sorted text
     * is returned instead.
     */
    public final String toJsonString() {
        String str = this.cachedJson;
        if (str != null) {
            return str;
        }
        try {
            JSONStringer jSONStringer = new JSONStringer();
            jSONStringer.object();
            HashMap hashMap = this.stringValues;
            if (hashMap != null) {
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    String str3 = (String) entry.getKey();
                    Object str4 = entry.getValue();
                    jSONStringer.key(str3);
                    jSONStringer.value(str4);
                }
            }
            HashMap hashMap2 = this.arrayValues;
            if (hashMap2 != null) {
                for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
                    String str5 = (String) entry2.getKey();
                    String[] strArr = (String[]) entry2.getValue();
                    jSONStringer.key(str5);
                    jSONStringer.array();
                    for (int i = 0; i < strArr.length; i++) {
                        jSONStringer.value(strArr[i]);
                    }
                    jSONStringer.endArray();
                }
            }
            HashMap hashMap3 = this.objectValues;
            if (hashMap3 != null) {
                for (Map.Entry entry3 : (Set<Map.Entry>) hashMap3.entrySet()) {
                    String str6 = (String) entry3.getKey();
                    Object obj = entry3.getValue();
                    jSONStringer.key(str6);
                    jSONStringer.value(obj);
                }
            }
            jSONStringer.endObject();
            String jSONStringer2 = jSONStringer.toString();
            this.cachedJson = jSONStringer2;
            return jSONStringer2;
        } catch (JSONException unused) {
            return null;
        }
    }

    /**
     * Merges the three maps into a TreeMap so keys come out in String order; for example, keys b
     * and a serialize as {"a":…,"b":…}. Because of the putAll order, objects override arrays and
     * arrays override strings for a shared key. The result goes into both caches; a JSONException
     * stores null, which leaves both caches empty for a retry.
     */
    public final String toSortedJsonString() {
        String str = this.cachedString;
        if (str != null) {
            return str;
        }
        String str2 = null;
        HashMap hashMap = this.stringValues;
        Map treeMap = hashMap == null ? new TreeMap() : new TreeMap(hashMap);
        HashMap hashMap2 = this.arrayValues;
        if (hashMap2 != null) {
            treeMap.putAll(hashMap2);
        }
        HashMap hashMap3 = this.objectValues;
        if (hashMap3 != null) {
            treeMap.putAll(hashMap3);
        }
        try {
            JSONStringer jSONStringer = new JSONStringer();
            jSONStringer.object();
            for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                if (entry.getValue() instanceof String) {
                    String str3 = (String) entry.getKey();
                    String str4 = (String) entry.getValue();
                    jSONStringer.key(str3);
                    jSONStringer.value(str4);
                } else if (entry.getValue() instanceof String[]) {
                    String str5 = (String) entry.getKey();
                    String[] strArr = (String[]) entry.getValue();
                    jSONStringer.key(str5);
                    jSONStringer.array();
                    for (int i = 0; i < strArr.length; i++) {
                        jSONStringer.value(strArr[i]);
                    }
                    jSONStringer.endArray();
                } else if (entry.getValue() instanceof JSONObject) {
                    String str6 = (String) entry.getKey();
                    Object obj = (JSONObject) entry.getValue();
                    jSONStringer.key(str6);
                    jSONStringer.value(obj);
                }
            }
            jSONStringer.endObject();
            str2 = jSONStringer.toString();
        } catch (JSONException unused) {
        }
        this.cachedString = str2;
        this.cachedJson = str2;
        return str2;
    }

}
