/*
 * Same three fields as LabeledIntValue, but the constructor takes the label before the value.
 */
package app.model;

public class NamedIntValue {
    public int id;
    public int value;
    public String label;

    public NamedIntValue(int id, String label, int value){
        this.id=id;
        this.value=value;
        this.label=label;
    }
}
