// Stand-in for Android-PickerView (com.contrarywind, not served): lets the app wire its own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
