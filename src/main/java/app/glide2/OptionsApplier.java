/*
 * One callback that adjusts a GlideBuilder for a given context.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
interface OptionsApplier {
  void applyOptions(Context context, GlideBuilder builder);
}
