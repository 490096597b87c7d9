/*
 * Wraps an int in a new IntValue and appends it to the caller's list.
 */
package app.model;

import java.util.ArrayList;

public class IntValues {
    /** Adds value to the list; AnalogAdapter passes -1, the ad-slot marker. */
    public static void add(int value, ArrayList<IntValue> items) {
        items.add(new IntValue(value));
    }
}
