/*
 * Fills its bounds with a shader through one reused Paint, while a PaintFlagsDrawFilter adjusts
 * that paint's flags during drawing. Alpha and color filter go straight to the paint, and nothing
 * is drawn until setShader supplies a shader.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ShaderDrawable extends Drawable {
	private final Paint paint;
	private final DrawFilter drawFilter;
	private Shader shader;

	public ShaderDrawable(int flagsToClear, int flagsToSet) {
		paint = new Paint();
		drawFilter = new PaintFlagsDrawFilter(flagsToClear, flagsToSet);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void draw(Canvas canvas) {
		if (shader != null) {
			int saveCount = canvas.save();
			// The clip limits drawPaint below, which would otherwise fill the canvas's whole
			// current clip; restoreToCount undoes it afterwards.
			canvas.clipRect(getBounds());
			DrawFilter originalFilter = canvas.getDrawFilter();
			canvas.setDrawFilter(drawFilter);
			paint.setShader(shader);
			canvas.drawPaint(paint);
			// Puts back the caller's own draw filter so that later drawing on this canvas does not
			// keep this drawable's flag changes.
			canvas.setDrawFilter(originalFilter);
			canvas.restoreToCount(saveCount);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public ColorFilter getColorFilter() {
		return paint.getColorFilter();
	}

	/**
	 * Returns the argument, and a changed shader shows up on the next draw.
	 */
	public Shader setShader(Shader shader) {
		if (this.shader != shader) {
			this.shader = shader;
		}
		return shader;
	}
}
