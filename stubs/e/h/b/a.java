// Stand-in for the Kotlin runtime's default-constructor marker, under its shrunk name: an empty class.
package e.h.b;

public final class a {
}
