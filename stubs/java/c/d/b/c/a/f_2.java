// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.a;

/** Banner size in dp; -1 means the size is unknown. */
public class f_2 {
    public static final f_2 a = new f_2(320, 50);
    public static final f_2 i = new f_2(-1, -1);
    public final int width;
    public final int height;
    public boolean n;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
