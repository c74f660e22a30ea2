// Stand-in for an Android support library name that refresh-layout-kernel 2.x is compiled against (Jetifier maps it to AndroidX on a Gradle build).
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
