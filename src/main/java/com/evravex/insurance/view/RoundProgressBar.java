/*
 * Custom view that draws a round progress ring from styled attributes. onDraw always paints a base
 * circle in firstColor. At progress 100 or more it writes a fixed label and stops. Otherwise it
 * writes a score of progress plus progressOffset and draws an arc in secondColor whose sweep is
 * progress out of max. style picks a stroked arc (0) or a filled sector (1).
 */
package com.evravex.insurance.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evravex.insurance.R;

public class RoundProgressBar extends View
{
  int progressOffset = 0;
  private int firstColor;
  private int secondColor;
  private int max;
  private int progress;
  private int textColor;
  private float textSize;
  private float strokeWidth;
  private boolean textIsDisplayable;
  private int style;
  private Paint paint = new Paint();

  @Override
  @SuppressLint({"DrawAllocation"})
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    // Both axes use the centre taken from the width, so the ring assumes the view is at least as
    // tall as it is wide.
    int centre = getWidth() / 2;
    // The radius is inset by half the stroke so the ring stays inside the view: a width of 200
    // with stroke 10 gives centre 100 and radius 95.
    int radius = (int)(centre - this.strokeWidth / 2.0F);
    this.paint.setColor(this.firstColor);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setAntiAlias(true);
    canvas.drawCircle(centre, centre, radius, this.paint);
    this.paint.setStrokeWidth(0.0F);
    this.paint.setColor(this.textColor);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setTextSize(this.textSize);
    this.paint.setStyle(Paint.Style.FILL);
    if (this.progress >= 100)
    {
      // The y argument is the text baseline, so the label sits just above the vertical centre; the
      // score text below is placed the same way.
      canvas.drawText("未体检", centre - this.paint.measureText("未体检") / 2.0F, centre, this.paint);
      return;
    }
    this.paint.setTypeface(Typeface.DEFAULT_BOLD);
    int score = this.progress + this.progressOffset;
    float textWidth = this.paint.measureText(score + "分");
    if ((this.textIsDisplayable) && (score != 0) && (this.style == 0))
      canvas.drawText(score + "分", centre - textWidth / 2.0F, centre, this.paint);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setColor(this.secondColor);
    RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
    switch (this.style)
    {
    default:
      return;
    case 0:
      this.paint.setStyle(Paint.Style.STROKE);
      if ((this.progress != 0) && (this.max != 0))
      {
        // The sweep is computed in int before widening, so progress 33 of max 100 gives 11880 /
        // 100 = 118 degrees, not 118.8.
        float sweepAngle = 360 * this.progress / this.max;
        canvas.drawArc(oval, 0.0F, sweepAngle, false, this.paint);
        return;
      }
      // With zero progress or zero max the whole circle is drawn in secondColor, covering the base
      // ring.
      canvas.drawArc(oval, 0.0F, 360.0F, false, this.paint);
      return;
    case 1:
      this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
      if ((this.progress != 0) && (this.max != 0))
      {
        float sweepAngle = 360 * this.progress / this.max;
        canvas.drawArc(oval, 0.0F, sweepAngle, true, this.paint);
        return;
      }
      canvas.drawArc(oval, 0.0F, 360.0F, false, this.paint);
      return;
    }
  }

  public RoundProgressBar(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Unset attributes fall back to a blue ring, green progress, text size 15 and width 5 in
    // pixels, and max 100. textColor ignores the attributes, style is fixed at 0, and the
    // TypedArray is recycled once read.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
    this.firstColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.BLUE);
    this.secondColor = typedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
    this.textColor = getResources().getColor(R.color.white);
    this.textSize = typedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15.0F);
    this.strokeWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5.0F);
    this.max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
    this.textIsDisplayable = typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
    this.style = 0;
    typedArray.recycle();
  }
}
