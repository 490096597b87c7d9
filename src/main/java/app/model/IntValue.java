/*
 * Wraps a single mutable int in an object that can be shared.
 */
package app.model;

public class IntValue {
    public int value;

    public IntValue(int value){
        this.value=value;
    }
}
