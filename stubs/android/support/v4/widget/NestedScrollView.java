// Stand-in for an Android support library name that refresh-layout-kernel 2.x is compiled against (Jetifier maps it to AndroidX on a Gradle build).
package android.support.v4.widget;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
