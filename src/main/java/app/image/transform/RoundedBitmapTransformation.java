/*
 * Glide bitmap transformation that redraws a loaded image into a rounded rectangle of the
 * requested size, with an optional stroked border around it. Glide calls transform, which passes
 * the stored radius and border width to getRoundBitmapByShader. The equality, hash and cache-key
 * methods keep cached results apart for each configuration.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.zenvonex.libcommon.util.ResourceHelper;

import java.security.MessageDigest;

public class RoundedBitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
	private final String className = getClass().getName();
    /**
    * 边框宽度
    * unit:px
    */
    private int borderWidth;
	/**
     * 边框颜色
     */
    private int borderColor;
    /**
     * 圆角弧度
     */
    private int radius;

	/**
	 * borderColor is not used directly as a paint color; it is passed through
	 * ResourceHelper.getColor when the border is drawn.
	 */
	public RoundedBitmapTransformation(int borderWidth, int borderColor, int corner_radius) {
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
		this.radius = corner_radius;
	}
	
	public Bitmap getRoundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius, int borderWidth)  {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //create the bitmap
        Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        //create the canvas
        Canvas canvas = new Canvas(output);

        //render
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not scaled, so the source is drawn at its own size from the top-left
        // corner, and CLAMP repeats edge pixels wherever the output is larger than the source.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        // The rectangle is inset by borderWidth on every side so the centered stroke stays inside
        // the bitmap; for example, a 100x80 output with border 4 gives the rectangle
        // (4,4)-(96,76).
        RectF rectF = new RectF(borderWidth, borderWidth, outWidth-borderWidth, outHeight-borderWidth);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // A border width of 0 or less skips the stroke and leaves only the filled rounded image.
        if (borderWidth > 0) {
            Paint borderpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderpaint.setColor(ResourceHelper.instance.getColor(borderColor));
            borderpaint.setStyle(Paint.Style.STROKE);
            borderpaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(rectF, radius, radius, borderpaint);
        }
        return output;
	}
	
	@Override
	protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int width,
			int height) {
		// The output takes Glide's target width and height, while the radius and border width come
		// from the constructor.
		return getRoundBitmapByShader(bitmap, width, height, radius, borderWidth);
	}

	/**
	 * Equality, hash and disk cache key depend on the class, border width, border color and radius.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof RoundedBitmapTransformation) {
			RoundedBitmapTransformation other = (RoundedBitmapTransformation) o;
			return borderWidth == other.borderWidth && borderColor == other.borderColor && radius == other.radius;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// For example, with a className hash of h, border 2, color 5 and radius 8, the result is
		// ((h*31+2)*31+5)*31+8.
		return ((className.hashCode() * 31 + borderWidth) * 31 + borderColor) * 31 + radius;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		 // Joins the class name and the three settings with commas, for example
		 // "app.image.transform.RoundedBitmapTransformation,2,5,8", and encodes the result in
		 // Glide's key charset.
		 messageDigest.update((className + "," + borderWidth + "," + borderColor + "," + radius).getBytes(com.bumptech.glide.load.Key.CHARSET));
	}
	
}
