/*
 * Draws its image clipped to the largest circle centred in the view, then strokes a border ring
 * just inside that circle, and can spin itself with a rotation animator. The two shorter
 * constructors chain to the three-argument one, which reads border_width (default 0, meaning no
 * ring) and border_color (default black) from the CircleImageView styleable. roatateStart starts
 * the endless spin; resetRoatate cancels it and sets the view back upright.
 */
package com.support.dhr;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.pelvodex.main.R;

/**
 * An ImageView drawn inside a circle with a border ring (border_width, border_color), which can
 * spin like a disk.
 */
public class CircleImageView extends ImageView {
	private int borderWidth;
	private int borderColor;
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path circle = new Path();
	private ObjectAnimator rotator;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		// One turn every six seconds, for as long as it runs.
		rotator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
		rotator.setDuration(6000);
		rotator.setInterpolator(new LinearInterpolator());
		rotator.setRepeatCount(ValueAnimator.INFINITE);
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Half the shorter side, so a 200x100 view gets a circle of radius 50 centred at (100,
		// 50).
		float radius = Math.min(cx, cy);
		circle.reset();
		circle.addCircle(cx, cy, radius, Path.Direction.CW);
		// The clip is undone before the ring is drawn, so only the image is cut to the circle.
		canvas.save();
		canvas.clipPath(circle);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			borderPaint.setColor(borderColor);
			borderPaint.setStrokeWidth(borderWidth);
			// A stroke is centred on its path, so drawing at radius minus half the width keeps the
			// ring inside the clip circle: radius 50 and width 8 put the path at 46 and the ring
			// from 42 to 50.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}

	public void roatateStart() {
		rotator.start();
	}

	public void resetRoatate() {
		rotator.cancel();
		// cancel leaves the view at whatever angle it had reached, so the rotation is set back to
		// 0 by hand.
		setRotation(0f);
	}
}
