package app.adapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The binding classes' android:text adapter: setText is TextViewBindingAdapter's. */
public final class BindingAdapters extends TextViewBindingAdapter {
}
