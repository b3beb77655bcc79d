/*
 * Copies a prize's exchange code to the system clipboard when clicked and confirms with a short
 * toast, using the context of the OrderDetailViewBuilder that created it.
 */
package com.evravex.insurance.activity.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evravex.insurance.R;
import com.evravex.insurance.bean.CMYPrize;

/**
 * 复制兑奖码监听器
 */
final class CopyExchangeCodeListener implements View.OnClickListener{
    
    final OrderDetailViewBuilder builder;
    final CMYPrize prize;
    
    CopyExchangeCodeListener(OrderDetailViewBuilder builder, CMYPrize prize){
        this.builder = builder;
        this.prize = prize;
    }
    
    @Override
    public final void onClick(View v) {
        // The builder's package-private context supplies both the clipboard service and the toast,
        // so no separate Context is kept here.
        ClipboardManager c = (ClipboardManager) this.builder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        c.setText(prize.ExchangeCode);
        Toast.makeText(this.builder.context, R.string.ant_has_copy, Toast.LENGTH_SHORT).show();
    }
}
