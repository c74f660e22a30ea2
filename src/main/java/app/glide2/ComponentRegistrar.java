/*
 * Callback that receives a context, the Glide instance and its Registry for registering
 * components.
 */
package app.glide2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
interface ComponentRegistrar {
  void registerComponents(Context context, Glide glide, Registry registry);
}
