/*
 * Checks the null checks' messages, which stack frame their exceptions report first, and how
 * areEqual compares its arguments.
 */
package support.checks;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import version.Version;

@RunWith(RobolectricTestRunner.class)
public class ChecksTest {
    @Test
    public void nullChecksThrowWithTheirMessagesFromTheCaller() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> Version.CURRENT.compareTo(null));
        assertEquals("Parameter specified as non-null is null: method version.Version.compareTo, parameter other", e.getMessage());
        // The top frame is compareTo itself, so no frame of the check helper sits above it.
        assertEquals("compareTo", e.getStackTrace()[0].getMethodName());
        e = assertThrows(NullPointerException.class, () -> Checks.checkNotNullWithMessage(null, "face"));
        assertEquals("face must not be null", e.getMessage());
        // The reported top frame is in the calling class, not in Checks.
        assertEquals(ChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        e = assertThrows(NullPointerException.class, () -> Checks.checkNotNull(null));
        assertEquals(ChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
        Checks.checkNotNull("");
    }

    @Test
    public void areEqualNeedsANonNullFirstArgument() {
        assertTrue(Checks.areEqual("a", "a"));
        assertFalse(Checks.areEqual("a", "b"));
        // A null first argument gives false instead of throwing.
        assertFalse(Checks.areEqual(null, "a"));
    }
}
