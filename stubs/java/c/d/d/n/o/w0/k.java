// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o.w0;

import c.d.d.n.e_2;

/** Validation. */
public class k {
    public static void b(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new e_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
