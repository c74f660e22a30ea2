// Stand-in for the support library's Fragment name, which arouter-compiler 1.5.2 looks up while it sorts @Route classes.
package android.support.v4.app;

public class Fragment {
}
