// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

import java.util.ArrayList;
import java.util.List;

/** A path of child keys. */
public class k {
    public final List<String> a = new ArrayList<>();

    public k(String path) {
        for (String s : path.split("/")) {
            if (!s.isEmpty()) a.add(s);
        }
    }

    public boolean isEmpty() {
        return a.isEmpty();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && a.equals(((k) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
