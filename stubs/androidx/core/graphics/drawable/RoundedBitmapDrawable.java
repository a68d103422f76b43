// Stand-in for androidx.core's RoundedBitmapDrawable: draws a bitmap filling its bounds with rounded corners.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Always fills its bounds: the library's drawable also has a gravity and a circular mode, which
 * this one lacks.
 */
public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    /**
     * Anti-aliasing and filtering stay on, as this drawable has no setAntiAlias and inherits
     * Drawable's setFilterBitmap, which does nothing; the library's drawable forwards both
     * settings to its paint.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();
    private final RectF dstRect = new RectF();
    private final int targetDensity;
    private float cornerRadius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        targetDensity = res != null ? res.getDisplayMetrics().densityDpi : DisplayMetrics.DENSITY_DEFAULT;
        shader = bitmap != null ? new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) : null;
        paint.setShader(shader);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /** The radius in pixels. */
    public void setCornerRadius(float cornerRadius) {
        if (this.cornerRadius == cornerRadius) return;
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) return;
        dstRect.set(getBounds());
        shaderMatrix.setScale(dstRect.width() / bitmap.getWidth(), dstRect.height() / bitmap.getHeight());
        shaderMatrix.postTranslate(dstRect.left, dstRect.top);
        shader.setLocalMatrix(shaderMatrix);
        if (cornerRadius > 0) {
            canvas.drawRoundRect(dstRect, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRect(dstRect, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getScaledWidth(targetDensity) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getScaledHeight(targetDensity) : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != paint.getAlpha()) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        if (bitmap == null || bitmap.hasAlpha() || paint.getAlpha() < 255 || cornerRadius > 0) {
            return PixelFormat.TRANSLUCENT;
        }
        return PixelFormat.OPAQUE;
    }
}
