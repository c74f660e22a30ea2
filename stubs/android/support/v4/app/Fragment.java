// Stand-in for the support-library Fragment type: arouter-compiler 1.5.2 looks it up (Consts.FRAGMENT_V4) when it
// classifies @Route targets and fails without it, and arouter-api names it when it builds a fragment route. The app's
// fragments are AndroidX ones; nothing extends this.
package android.support.v4.app;

public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
