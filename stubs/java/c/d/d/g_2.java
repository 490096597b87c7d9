// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d;

import android.content.Context;

/** The default app: its options and components. */
public class g_2 {
    private static g_2 instance;

    public j f;
    public k g;

    /** (Re)initializes the default app from the string resources; system property database.url overrides the URL. */
    public static g_2 e(Context context) {
        g_2 app = new g_2();
        app.f = new j();
        app.f.c_4 = System.getProperty("database.url", string(context, "firebase_database_url"));
        app.f.g = string(context, "project_id");
        app.g = new k();
        instance = app;
        return app;
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static g_2 b() {
        return instance;
    }

    /** Checks the app is not deleted (never deleted here). */
    public void a() {
    }
}
