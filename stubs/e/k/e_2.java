// Stand-in for the Kotlin runtime's string compare, under its shrunk name; the JDK does the work.
package e.k;

public final class e_2 {

    public static int a(String first, String second, boolean ignoreCase) {
        return ignoreCase ? first.compareToIgnoreCase(second) : first.compareTo(second);
    }
}
