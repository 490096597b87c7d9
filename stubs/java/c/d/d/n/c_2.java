// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n;

import c.d.d.n.q.m;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Snapshot of a node: its value and its children in key order. */
public class c_2 {
    public final String key;
    public final Object value;
    public final Iterable<m> a;

    public c_2(String key, Object value) {
        this.key = key;
        this.value = value;
        List<m> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new m(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        children.sort((x, y) -> compareKeys(x.a, y.a));
        a = children;
    }

    /** Keys that are 32-bit integers first, numerically; then the others lexicographically. */
    static int compareKeys(String x, String y) {
        Integer ix = intKey(x), iy = intKey(y);
        if (ix != null && iy != null) return Integer.compare(ix, iy);
        if (ix != null) return -1;
        if (iy != null) return 1;
        return x.compareTo(y);
    }

    private static Integer intKey(String key) {
        try {
            int n = Integer.parseInt(key);
            return String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Child snapshot (value null when missing). */
    public c_2 a(String childKey) {
        return new c_2(childKey, value instanceof Map ? ((Map<?, ?>) value).get(childKey) : null);
    }

    /** The value: String/Number/Boolean, a Map for objects, null when missing. */
    public Object b() {
        return value;
    }
}
