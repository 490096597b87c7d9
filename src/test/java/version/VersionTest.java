/*
 * Checks Version's text form, equality, hash and order against CURRENT, and the 0 to 255 range
 * each component must keep.
 */
package version;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    @Test
    public void ordersAndEqualsByVersionCode() {
        Version v = new Version(1, 4, 21);
        assertEquals("1.4.21", Version.CURRENT.toString());
        assertEquals(v, Version.CURRENT);
        assertEquals(v.hashCode(), Version.CURRENT.hashCode());
        assertNotEquals(new Version(1, 4, 20), v);
        assertTrue(new Version(1, 5, 0).compareTo(v) > 0);
        // The major component counts most: 0.255.255 sorts below 1.4.21 even though its minor and
        // patch are larger.
        assertTrue(new Version(0, 255, 255).compareTo(v) < 0);
    }

    @Test
    public void rejectsComponentsOutsideOneByte() {
        new Version(255, 0, 255);
        for (int[] c : new int[][] {{256, 0, 0}, {0, -1, 0}, {0, 0, 256}}) {
            assertThrows(IllegalArgumentException.class, () -> new Version(c[0], c[1], c[2]));
        }
    }
}
