package com.markupartist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.evravex.common.R;

/**
 * An {@link ImageView} that rotates endlessly, used as an indeterminate
 * progress indicator.
 */
public class IndeterminateProgressBar extends ImageView {
	/** 
	 * the following props is default value for the animation
	 */
	/** The X scale value indicating the pivot point X location, in relative 
	 * position [0 - 1], relative to the view. */
	private float pivotX = 0.5f;
	/** The Y scale value indicating the pivot point Y location, in relative 
	 * position [0 - 1], relative to the view. */
	private float pivotY = 0.5f;
	/** The degrees value indicating the beginning rotating. */
	private float fromDegrees = 0f;
	/** The degrees value indicating the ending rotating. */
	private float toDegrees = 360f;
	/** The duration in milliseconds of one rotating. */
	private int durationMillis = 800;

	public IndeterminateProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimation(context, attrs);
	}

	public IndeterminateProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation(context, attrs);
	}
	
	public IndeterminateProgressBar(Context context) {
		super(context);
		initAnimation(context, null);
	}
	
	
	/**
	 * Reads optional overrides, then starts spinning right away and makes the view visible, so
	 * constructing it is enough. With the defaults it makes one 0 to 360 degree turn around the
	 * center every 800 ms.
	 */
	private void initAnimation(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndeterminateProgressBar);
			// Styleable indexes: 0 is duration, 1 and 2 are pivot, 3 and 4 are degrees. Missing
			// attributes keep the field defaults.
			this.pivotX = a.getFloat(R.styleable.IndeterminateProgressBar_pivotX, 0.5f);
			this.pivotY = a.getFloat(R.styleable.IndeterminateProgressBar_pivotY, 0.5f);
			this.fromDegrees = a.getFloat(R.styleable.IndeterminateProgressBar_fromDegree, 0f);
			this.toDegrees = a.getFloat(R.styleable.IndeterminateProgressBar_toDegree, 360f);
			this.durationMillis = a.getInt(R.styleable.IndeterminateProgressBar_duration, 800);
			a.recycle();
		}
		
		float fromDegrees = this.fromDegrees;
		float toDegrees = this.toDegrees;
		float pivotX = this.pivotX;
		float pivotY = this.pivotY;
		int durationMillis = this.durationMillis;
		
		/** Use {@link RotateAnimation} to create rotatable animation */
		RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF,
				pivotY);
		// Repeats until the animation is cleared or replaced.
		animation.setRepeatCount(Animation.INFINITE);
		animation.setDuration(durationMillis);
		/** Rotate at a constant speed */
		animation.setInterpolator(new LinearInterpolator());
		
		if (this != null) {
			this.startAnimation(animation);
			this.setVisibility(View.VISIBLE);
		}
	}
}
