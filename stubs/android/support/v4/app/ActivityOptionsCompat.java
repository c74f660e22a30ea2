// Stand-in for the support-library ActivityOptionsCompat named in arouter-api 1.5.2's Postcard (withOptionsCompat);
// the app never passes options, so there is nothing to turn into a Bundle.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
