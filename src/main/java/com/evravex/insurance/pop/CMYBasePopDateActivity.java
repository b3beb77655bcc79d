/*
 * Base class for bottom pop-up date pickers built from wheel columns. A subclass fills
 * columnValues and then calls super.initLayout(), which builds one WheelView and one adapter d per
 * row, applies an optional starting position, registers this activity as the wheel listener and
 * wires the two buttons. Wheel callbacks arrive through b and are passed to the subclass's
 * handleWheelChange, which can swap a column's range with resetColumn. Cancelling, by the button
 * or by any touch that reaches the activity, returns RESULT_OK with an empty date string.
 */
package com.evravex.insurance.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.util.AppHelper;
import com.wheel.WheelView;
import com.wheel.a.d;
import com.wheel.b;

/**
 * 日期选择弹窗基类
 */
public abstract class CMYBasePopDateActivity extends CMYActivity implements b {

    /* 滚轮容器 */
    protected LinearLayout wheelContainer;
    /* 滚轮数组 */
    protected WheelView[] wheelViews;
    /* 滚轮Adapter */
    protected d[] wheelAdapters;
    /* 滚轮内容数组 */
    protected Object[][] columnValues;
    /* 滚轮列数 */
    protected int columnCount = 1;
    /* 取消按钮 */
    protected TextView cancelButton;
    /* 确定按钮 */
    protected TextView confirmButton;
    /* 年格式 */
    protected String yearFormat = "%1$d年";
    /* 月格式 */
    protected String monthFormat = "%1$d月";
    /* 日格式 */
    protected String dayFormat = "%1$d日";
    /* 时格式 */
    protected String hourFormat = "%1$d时";
    /* 分格式 */
    protected String minuteFormat = "%1$d分";

    /**
     * 滚轮事件处理
     *
     * @param wheel 滚轮对象
     * @param index 滚轮索引
     */
    abstract void handleWheelChange(WheelView wheel, int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popup_bottom);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // Each wheel gets an equal share of the screen width plus weight 1. For example, a
        // 1080-pixel screen with 5 columns gives 216 pixels per wheel.
        int screenWidth = AppHelper.getScreenWidth(activityContext);
        // Each row of columnValues becomes one wheel, so the column count follows the number of
        // rows and replaces the default of 1.
        if (columnValues != null) columnCount = columnValues.length;
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(screenWidth / columnCount, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheelContainer = (LinearLayout) findViewById(R.id.wheel_container);
        wheelViews = new WheelView[columnCount];
        wheelAdapters = new d[columnCount];
        for (int index = 0; index < columnCount; index++) {
            wheelViews[index] = new WheelView(activityContext);
            // The adapter receives the whole row. In the subclasses a row is {start, end, format,
            // starting index}, with an optional fifth entry.
            wheelAdapters[index] = new d(activityContext, columnValues[index]);
            wheelViews[index].a(wheelAdapters[index]);
            // 第四项为初始选中位置
            if (columnValues[index] != null && columnValues[index].length > 3)
                wheelViews[index].a((Integer) columnValues[index][3]);
            // Registers this activity as the wheel's listener, so changes come back through b.
            wheelViews[index].a(this);
            wheelContainer.addView(wheelViews[index], layoutParams);
        }
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        // Both buttons report to onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 重设某列数据
     *
     * @param columnIndex 列索引
     * @param start       起始值
     * @param end         结束值
     * @param format      格式化
     */
    protected final void resetColumn(int columnIndex, int start, int end, String format) {
        // Rebuilds the column's values from start to end. This method sets no wheel position
        // itself, so a caller that needs one sets it afterwards, as CMYSelectBookDateActivity does
        // for the day wheel.
        wheelAdapters[columnIndex] = new d(activityContext, start, end, format);
        wheelViews[columnIndex].a(wheelAdapters[columnIndex]);
    }

    /**
     * 点击弹窗外部即取消
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself, rather than a wheel or a button, cancels the
        // picker, and the event is consumed.
        CMYBasePopDateActivity.this.onCancel();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                onCancel();
                break;
            case R.id.confirm_button:
                onConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * Final, so every date picker cancels the same way: the caller gets RESULT_OK with an empty
     * intent_key_date and must tell a cancel from a pick by the empty string, not by the result
     * code.
     */
    public final void onCancel() {
        Intent intent = new Intent();
        intent.putExtra("intent_key_date", "");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Empty hook. The subclasses override it to read the wheels and return a result, and they call
     * super first.
     */
    public void onConfirm() {

    }

    @Override
    public final void b(WheelView wheel, int index) {
        handleWheelChange(wheel, index);
    }

}
