package support.checks;

import java.util.Arrays;

import com.shared.utils.helpers.DrawableListHelper;

public class Checks {

    /**
     * A null first argument always gives false, even when both are null.
     */
    public static boolean areEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            return false;
        }
        return obj1.equals(obj2);
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw sanitizeStackTrace(new NullPointerException());
        }
    }

    public static void checkNotNullParameter(Object object, String name) {
        if (object == null) {
            // The method name is read at a fixed stack depth: [0] is this method, [1] its caller.
            // A Throwable's trace starts at the method that made it on every runtime, unlike
            // Thread.getStackTrace, which also lists VM frames on some. A call through an extra
            // helper shifts which method gets reported.
            StackTraceElement element = new Throwable().getStackTrace()[1];

            String message = "Parameter specified as non-null is null: method " + element.getClassName()
                    + "." + element.getMethodName() + ", parameter " + name;

            throw sanitizeStackTrace(new NullPointerException(message));
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {

        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException(
                    DrawableListHelper.concat(message, " must not be null")));
        }
    }

    /** Drops every stack frame up to and including the last one from this class. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {


        String className = Checks.class.getName();


        int endTrimIndex = -1;

        StackTraceElement[] items = throwable.getStackTrace();

        // Keep the last matching index so nested frames from this class are all dropped. If none
        // match, the index stays -1 and the full trace is kept.
        for (int i = 0; i < items.length; i++) {
            if (className.equals(items[i].getClassName())) {
                endTrimIndex = i;
            }
        }
        // The returned trace starts at the first frame after this class, i.e. the caller of the
        // check.
        throwable.setStackTrace(Arrays.copyOfRange(items, endTrimIndex + 1, items.length));




        return throwable;
    }



}
