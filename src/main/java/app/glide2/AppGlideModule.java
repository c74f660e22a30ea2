/*
 * Base Glide module whose applyOptions leaves the builder untouched and whose
 * isManifestParsingEnabled returns true; subclasses override either one.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule extends GlideModuleBase implements OptionsApplier {
  public boolean isManifestParsingEnabled() {
    return true;
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Default implementation does nothing.
  }
}
