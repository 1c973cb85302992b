// Stand-in for the ad SDK's listener base, under its shrunk name.
package b.h.b.a.a;

public abstract class b_2 {

    /** Called when an ad fails to load, with the error code. */
    public void a(int errorCode) {
    }
}
