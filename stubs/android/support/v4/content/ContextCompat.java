// Stand-in for an Android support library name that refresh-layout-kernel 2.x is compiled against (Jetifier maps it to AndroidX on a Gradle build).
package android.support.v4.content;

public class ContextCompat {
    public static int getColor(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
