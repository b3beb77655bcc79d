/*
 * Shows the user's gifts as a paged list, each gift with an exchange code. initLayout sets up the
 * action bar and the list, then requests the first page. loadNextPage appends further pages to the
 * same gifts list, while resetPage clears it before refetching. A gift tap opens the share screen
 * with a formatted message. A code tap copies the code to the clipboard. trackPageEnd opens a web
 * help page.
 */
package com.evravex.insurance.activity.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.adapter.GiftActionListener;
import com.evravex.insurance.adapter.GiftAdapter;
import com.evravex.insurance.bean.CMYMyGift;
import com.markupartist.ActionBar.Action.ResType;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品.
 */
public class CMYMineGiftActivity extends CMYActivity implements GiftActionListener {
    /**
     * Shares the gifts list with the activity; onDataChanged hands it over again after each page
     * is added.
     */
    private GiftAdapter giftAdapter;
    /**
     * Accumulates rows across pages and is emptied only in resetPage.
     */
    private List<CMYMyGift> gifts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so its views already exist by then.
        setContentView(R.layout.activity_mine_gift);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ResType.RES_TV, R.string.exchange);
        setActionBarWithAction(R.string.mine_text_yzgift, action, this);
        this.initListView();
        this.listRefreshView.b(true);
        this.listView.setDivider(new ColorDrawable(getResources().getColor(R.color.COLOR_BORDER_GRAY)));
        this.listView.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.CMY_BORDER_WIDTH));

        this.gifts = new ArrayList<CMYMyGift>();
        // The activity itself is passed as the GiftActionListener, so the adapter's gift and code
        // taps arrive in onGiftClick and onCodeClick.
        this.giftAdapter = new GiftAdapter(this.activityContext, this.gifts,
                this);

        this.listView.setAdapter(this.giftAdapter);
        this.requestGiftList();
    }

    private void requestGiftList() {
        // Every call sends the same path and empty arguments with flag 0, and each reply is
        // handled by onDataChanged.
        sendRequest("safe-gift/get-my-safe-gift-list", buildRequest("", ""), 0);
    }

    @Override
    public final void trackPageEnd() {
        super.trackPageEnd();
        Intent intent = new Intent();
        intent.putExtra("key_intent_title", "兑换码使用说明");
        intent.putExtra("key_intent_url", "http://wap.portal.example/#/convert");
        intent.setClass(this.activityContext, CMYWebActivity.class);
        this.startActivity(intent);
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Cleared before refetching because onDataChanged only appends; without this, page one
        // would be listed twice.
        this.gifts.clear();
        this.requestGiftList();
    }

    @Override
    public final void loadNextPage() {
        super.loadNextPage();
        this.requestGiftList();
    }

    @Override
    public final void onRequestFailed() {
        super.onRequestFailed();
        showEmptyView(true);
    }

    @Override
    public final void onDataChanged(JsonObject response) {
        super.onDataChanged(response);
        JsonObject jsonData = response.optJsonObject("data");
        // The total count from the reply is handed to the base class through setPageCount.
        this.setPageCount(jsonData.getInt("count"));
        ApiJsonArray jsonArray = jsonData.optJsonArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Null entries in list are skipped rather than turned into gifts.
            if (jsonArray.optJsonObject(i) != null) {
                CMYMyGift gift = new CMYMyGift(jsonArray.optJsonObject(i));
                this.gifts.add(gift);
            }
        }

        // Tests every gift gathered so far, not just this page. If page one had three gifts and
        // page two has none, the empty view stays hidden.
        if (gifts != null && gifts.size() != 0) {
            showEmptyView(false);
        } else {
            showEmptyView(true);
        }
        this.giftAdapter.setItems(this.gifts);
    }

    @Override
    public final void onGiftClick(CMYMyGift gift) {
        // gift_share_content must take six arguments in this order: title, price, exchange code,
        // expiry time, detail and the help URL.
        String content = String.format(getString(R.string.gift_share_content), gift.getGiftTitle(),
                gift.getPrice(), gift.getExchangeCode(), gift.getExpireTime(), gift.getGiftDetail(),
                "http://wap.portal.example/#/convert");
        Intent intent = new Intent();
        intent.putExtra("key_intent_title", "兑换码使用");
        intent.putExtra("key_intent_content", content);
        intent.putExtra("key_intent_url", "http://wap.portal.example/#/convert");
        intent.putExtra("key_intent_share_channel", "1,4,5");
        intent.setClass(this.activityContext, CMYShareActivity.class);
        this.startActivity(intent);
    }

    @Override
    public final void onCodeClick(String code) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Leading and trailing whitespace is trimmed before copying; code must be non-null.
        cm.setText(code.trim());
        ToastManager.getInstance().show(R.string.already_copy_card_num);
    }
}
