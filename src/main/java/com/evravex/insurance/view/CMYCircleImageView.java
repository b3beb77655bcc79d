/*
 * Draws an ImageView's bitmap as a filled circle. onDraw scales the bitmap so its shorter side
 * matches the view's shorter side, centres it, and paints it through a BitmapShader into a circle
 * of that diameter. A drawable that is not a bitmap, or a view with no size yet, falls back to
 * plain ImageView drawing. The paint and matrix are reused on each draw.
 */
package com.evravex.insurance.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round avatar: a bitmap image is drawn scaled into the largest circle the view holds. Other
 * drawables are drawn as they are.
 */
public class CMYCircleImageView extends ImageView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Matrix matrix = new Matrix();

	public CMYCircleImageView(Context context) {
		super(context);
	}

	public CMYCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null
				|| getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		float diameter = Math.min(getWidth(), getHeight());
		// For example, a 100×200 view and a 400×300 bitmap give a diameter of 100 and a scale of
		// 100/300, so the bitmap becomes about 133×100.
		float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		matrix.setScale(scale, scale);
		// Continuing the example, the offsets are (100−133)/2 ≈ −16.7 and (200−100)/2 = 50. This
		// puts the bitmap's centre on the circle's centre at (50, 100).
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
				(getHeight() - bitmap.getHeight() * scale) / 2);
		shader.setLocalMatrix(matrix);
		paint.setShader(shader);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, diameter / 2, paint);
	}
}
