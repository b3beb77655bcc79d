/*
 * Shows a form with card number and holder fields under a save action. The only network result
 * handled is code 53, which shows a success toast. When the screen was not opened with
 * "intent_data" set to true, trackPageStart returns RESULT_OK with resultValue under that same
 * key.
 */
package com.evravex.insurance.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMapActivity;
import com.evravex.insurance.view.EditTextWithDelete;
import com.markupartist.ActionBar;

/**
 * ************************************************************ * 功能描述：我的-我的钱包-添加银行卡 <br>
 * *************************************************************
 */
public class CMYMineAddBankCardActivity extends CMYMapActivity {

    private String bankName = "";

    private EditTextWithDelete cardNumberEdit;
    private EditTextWithDelete cardHolderEdit;
    private ImageView saveButton;

    private String resultValue;

    /* ********************************************************** Life cycle ************************************************************ */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_add_bankcard);
        super.onCreate(savedInstanceState);
    }

    /* ********************************************************** Initialization ************************************************************ */
    @Override
    protected void initLayout() {
        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_TV, R.string.save);
        setActionBarWithAction(R.string.add_bankcard_title, action, this);

        cardNumberEdit = (EditTextWithDelete) findViewById(R.id.number_edit);
        cardHolderEdit = (EditTextWithDelete) findViewById(R.id.holder_edit);
        saveButton = (ImageView) findViewById(R.id.add_bankcar_help);
        saveButton.setOnClickListener(this);
    }

    /* ********************************************************** LoadMore and refresh ************************************************************ */
    @Override
    public void resetPage() {
        super.resetPage();

    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // There is no paging here, so a load-more request only shows the empty view.
        showEmptyView(true);
    }

    /* ********************************************************** Network ************************************************************ */
    @Override
    public void onDataChanged(JsonObject bean) {
        super.onDataChanged(bean);

        switch (requestCode) {
            case 53:
                ToastManager.getInstance().show(R.string.add_success);
                break;
            default:
                break;
        }
    }

    /* ********************************************************** Events callback ************************************************************ */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only save_btn is handled, and it starts a location lookup; other ids do nothing.
        switch (v.getId()) {
            case R.id.save_btn:   
                startLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void trackPageEnd() {
        super.trackPageEnd();
    }

    @Override
    public void trackPageStart() {
        Intent intent = getIntent();
        // A missing extra counts as false, so by default a result is set. Only callers that pass
        // true get no result from here.
        boolean isAdd = intent.getBooleanExtra("intent_data", false);
        if (!isAdd) {
            Intent result = new Intent();
            // The result goes back under the same "intent_data" key the caller used.
            result.putExtra("intent_data", this.resultValue);
            setResult(Activity.RESULT_OK, result);
        }

        super.trackPageStart();
    }

}
