/*
 * Gives registerComponents an empty default, so a subclass overrides it only when it registers
 * something.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideModuleBase implements ComponentRegistrar {
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    // Default implementation does nothing.
  }
}
