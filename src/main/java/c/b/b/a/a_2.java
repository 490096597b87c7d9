package c.b.b.a;

import app.model.IntValue;

import java.util.ArrayList;

public class a_2 {
    /** Adds value to the list; AnalogAdapter passes -1, the ad-slot marker. */
    public static void v(int value, ArrayList<IntValue> items) {
        items.add(new IntValue(value));
    }
}
