/*
 * Combines both callbacks into one public interface, so an implementation must supply both
 * applyOptions and registerComponents.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule extends ComponentRegistrar, OptionsApplier {
  @Override
  void applyOptions(Context context, GlideBuilder builder);

  @Override
  void registerComponents(Context context, Glide glide, Registry registry);
}
