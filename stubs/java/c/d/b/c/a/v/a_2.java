// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a.v;

/** One adapter's initialization state: description and latency in ms. */
public class a_2 {
    public final String description;
    public final int latency;

    public a_2(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    public int a() {
        return latency;
    }
}
