// Stand-in for the support-library Fragment type: arouter-compiler 1.5.2 looks it up (Consts.FRAGMENT_V4) when it
// classifies @Route targets and fails without it. The app's fragments are AndroidX ones; nothing extends this.
package android.support.v4.app;

public class Fragment {
}
