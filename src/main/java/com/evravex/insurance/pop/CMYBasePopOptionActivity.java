/*
 * Base class for bottom pop-up pickers that show lists of options, either Strings or Area objects,
 * on wheel columns. A subclass sets optionValues and calls super.initLayout(), which sizes one
 * wheel per row, chooses the adapter type from the first element of the first row, and passes
 * wheel callbacks to handleWheelChange. Unlike the date base class, onCancel and onConfirm are
 * empty hooks here, so any result sent back depends on the subclass.
 */
package com.evravex.insurance.pop;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.area.Area;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.util.AppHelper;
import com.wheel.WheelView;
import com.wheel.a.c;
import com.wheel.b;

public abstract class CMYBasePopOptionActivity extends CMYActivity implements b {

    /* 滚轮Adapter数组 */
    protected c<?>[] wheelAdapters;
    /* 滚轮View数组 */
    protected WheelView[] wheelViews;
    /* 滚轮内容数组 */
    protected Object[][] optionValues;
    /* 滚轮容器 */
    private LinearLayout wheelContainer;
    /* 滚轮列数 */
    protected int columnCount = 1;
    /* 初始化索引 */
    protected int initialIndex = 0;
    /* 取消按钮 */
    private TextView cancelButton;
    /* 确定按钮 */
    private TextView confirmButton;

    abstract void handleWheelChange(WheelView wheel, int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popup_bottom);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        int screenWidth = AppHelper.getScreenWidth(activityContext);
        // As in the date picker, the row count sets the column count, and each wheel gets width
        // divided by that count; for example, 1080 pixels over 2 rows gives 540 each.
        if (optionValues != null) columnCount = optionValues.length;
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(screenWidth / columnCount, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wheelContainer = (LinearLayout) findViewById(R.id.wheel_container);
        wheelViews = new WheelView[columnCount];
        wheelAdapters = new c[columnCount];
        for (int index = 0; index < columnCount; index++) {
            wheelViews[index] = new WheelView(activityContext);
            // The element type is decided once, from optionValues[0][0], and then used for every
            // row. Each row's runtime array type must match it for the cast to succeed. If the
            // first element is of any other type, no adapter is created for that column.
            if (optionValues[0][0] instanceof String) {
                wheelAdapters[index] = new c<String>(activityContext, (String[]) optionValues[index]);
            } else if (optionValues[0][0] instanceof Area) {
                wheelAdapters[index] = new c<Area>(activityContext, (Area[]) optionValues[index]);
            }
            wheelViews[index].a(wheelAdapters[index]);
            // Rows longer than three entries start the wheel at position 4. Shorter rows keep the
            // wheel's default position.
            if (optionValues[index] != null && optionValues[index].length > 3)
                wheelViews[index].a(4);
            wheelViews[index].a(this);
            wheelContainer.addView(wheelViews[index], layoutParams);
        }
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity calls onCancel and is consumed. Because onCancel is
        // empty here, the touch does nothing more unless a subclass overrides onCancel.
        CMYBasePopOptionActivity.this.onCancel();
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
     * Empty hooks for subclasses. Nothing calls setResult or finish here.
     */
    public void onCancel() {

    }

    public void onConfirm() {

    }

    @Override
    public final void b(WheelView wheel, int index) {
        handleWheelChange(wheel, index);
    }

}
