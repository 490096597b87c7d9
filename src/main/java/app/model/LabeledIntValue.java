/*
 * Pairs an int id with a value and a text label. The one-argument constructor leaves value at 0
 * and label null.
 */
package app.model;

public class LabeledIntValue {
    public int id;
    public int value;
    public String label;

    public LabeledIntValue(int id){
        this.id=id;
    }

    public LabeledIntValue(int id,int value, String label){
        this.id=id;
        this.value=value;
        this.label=label;
    }
}
