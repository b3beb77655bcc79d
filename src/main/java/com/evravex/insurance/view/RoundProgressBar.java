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
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    int i = getWidth() / 2;
    int j = (int)(i - this.strokeWidth / 2.0F);
    this.paint.setColor(this.firstColor);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setAntiAlias(true);
    paramCanvas.drawCircle(i, i, j, this.paint);
    this.paint.setStrokeWidth(0.0F);
    this.paint.setColor(this.textColor);
    this.paint.setStyle(Paint.Style.FILL);
    this.paint.setTextSize(this.textSize);
    this.paint.setStyle(Paint.Style.FILL);
    if (this.progress >= 100)
    {
      paramCanvas.drawText("未体检", i - this.paint.measureText("未体检") / 2.0F, i, this.paint);
      return;
    }
    this.paint.setTypeface(Typeface.DEFAULT_BOLD);
    int k = this.progress + this.progressOffset;
    float f1 = this.paint.measureText(k + "分");
    if ((this.textIsDisplayable) && (k != 0) && (this.style == 0))
      paramCanvas.drawText(k + "分", i - f1 / 2.0F, i, this.paint);
    this.paint.setStrokeWidth(this.strokeWidth);
    this.paint.setColor(this.secondColor);
    RectF localRectF = new RectF(i - j, i - j, i + j, i + j);
    switch (this.style)
    {
    default:
      return;
    case 0:
      this.paint.setStyle(Paint.Style.STROKE);
      if ((this.progress != 0) && (this.max != 0))
      {
        float f2 = 360 * this.progress / this.max;
        paramCanvas.drawArc(localRectF, 0.0F, f2, false, this.paint);
        return;
      }
      paramCanvas.drawArc(localRectF, 0.0F, 360.0F, false, this.paint);
      return;
    case 1:
      this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
      if ((this.progress != 0) && (this.max != 0))
      {
        float f3 = 360 * this.progress / this.max;
        paramCanvas.drawArc(localRectF, 0.0F, f3, true, this.paint);
        return;
      }
      paramCanvas.drawArc(localRectF, 0.0F, 360.0F, false, this.paint);
      return;
    }
  }

  public RoundProgressBar(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public RoundProgressBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.RoundProgressBar);
    this.firstColor = localTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.BLUE);
    this.secondColor = localTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
    this.textColor = getResources().getColor(R.color.white);
    this.textSize = localTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15.0F);
    this.strokeWidth = localTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5.0F);
    this.max = localTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
    this.textIsDisplayable = localTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
    this.style = 0;
    localTypedArray.recycle();
  }
}
