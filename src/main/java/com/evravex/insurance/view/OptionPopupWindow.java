/*
 * PopupWindow base that turns a content view holding a list into a focusable option picker. show
 * must run first, since it stores the list that setAdapter fills. A click then goes through
 * PopupItemClickListener, which dismisses the popup and passes the position to selectListener.
 */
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

  public final void show(View contentView, int width)
  {
    this.context = contentView.getContext();
    // a width of 0 means half the screen width
    if (width == 0)
      width = AppHelper.getScreenWidth(this.context) / 2;
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.img_box));
    // The content view must hold a ListView with id abs_lv; otherwise the cast or the calls that
    // follow fail.
    this.listView = ((ListView)contentView.findViewById(R.id.abs_lv));
    this.listView.setCacheColorHint(Color.TRANSPARENT);
    this.listView.setOnItemClickListener(new PopupItemClickListener(this));
    setContentView(contentView);
    setWidth(width);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    update();
  }

  public final void setAdapter(BaseItemAdapter<String> adapter)
  {
    this.adapter = adapter;
    // listView stays null until show has run, so calling this earlier throws.
    this.listView.setAdapter(adapter);
  }

  public final void setSelectListener(OptionSelectListener selectListener)
  {
    this.selectListener = selectListener;
  }
}
