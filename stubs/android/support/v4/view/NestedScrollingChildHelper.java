// Stand-in for an Android support library name that refresh-layout-kernel 2.x is compiled against (Jetifier maps it to AndroidX on a Gradle build).
package android.support.v4.view;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(android.view.View view) {
        super(view);
    }
}
