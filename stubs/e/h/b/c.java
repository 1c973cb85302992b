// Stand-in for the Kotlin runtime's null checks, under the shrunk name the app's build gave them.
package e.h.b;

public final class c {

    public static void a() {
        throw new NullPointerException();
    }

    /** The non-null parameter name was passed null. */
    public static void a(String name) {
        throw new NullPointerException("Parameter " + name + " is null");
    }

    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " is null");
        }
    }
}
