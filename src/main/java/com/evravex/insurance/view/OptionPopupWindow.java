package com.evravex.insurance.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.evravex.insurance.R;

import com.evravex.insurance.adapter.BaseItemAdapter;
import com.evravex.insurance.util.AppHelper;

public class OptionPopupWindow extends PopupWindow
{
  protected Context context;
  protected OptionSelectListener selectListener;
  protected BaseItemAdapter<String> adapter;
  private AbsListView listView;

  public final void show(View paramView, int paramInt)
  {
    this.context = paramView.getContext();
    // a width of 0 means half the screen width
    if (paramInt == 0)
      paramInt = AppHelper.getScreenWidth(this.context) / 2;
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.img_box));
    this.listView = ((ListView)paramView.findViewById(R.id.abs_lv));
    this.listView.setCacheColorHint(Color.TRANSPARENT);
    this.listView.setOnItemClickListener(new PopupItemClickListener(this));
    setContentView(paramView);
    setWidth(paramInt);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    update();
  }

  public final void setAdapter(BaseItemAdapter<String> paramBaseItemAdapter)
  {
    this.adapter = paramBaseItemAdapter;
    this.listView.setAdapter(paramBaseItemAdapter);
  }

  public final void setSelectListener(OptionSelectListener paramOptionSelectListener)
  {
    this.selectListener = paramOptionSelectListener;
  }
}
