/*
 * Lists entries loaded with request code 52 in a swipe-menu list; each entry is parsed into a
 * CMYInsuranceMailAddress and shown by MailAddressAdapter2. The carAddresses list is handed to the
 * adapter once and refilled in place on every load. Responses 53, 55 and 57 each reload the list
 * and show their add, set-default or delete toast. trackPageEnd opens the car info form, and
 * trackPageStart returns RESULT_OK unless the screen was opened with "intent_data" set to true.
 */
package com.evravex.insurance.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.quotes.CMYFillCarInfoActivity;
import com.evravex.insurance.adapter.MailAddressAdapter2;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;
import com.evravex.insurance.request.CMYCarInfoRequest;
import com.markupartist.ActionBar;
import com.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ************************************************************ * 功能描述：车险客户-我的-已填单输入界面 <br>
 * *************************************************************
 */
public class CMYMineCarActivity extends CMYActivity {

    /**
     * This list is shared with the adapter and is cleared and refilled on each 52 response.
     */
    List<CMYInsuranceMailAddress> carAddresses;
    CMYInsuranceMailAddress selectedAddress;

    private MailAddressAdapter2 adapter;

    private SwipeMenuListView carListView;

    /**
     * Item clicks and swipe menus are handled by separate listener classes that are built with
     * this activity.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CarItemClickListener(this);
    private com.swipelistview.c swipeMenuCreator = new CarSwipeMenuCreator(this);

    /*********************************************************************** Life cycle ***********************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_car);
        super.onCreate(savedInstanceState);
    }

    /*********************************************************************** Initialization ***********************************************************************/
    @Override
    protected void initLayout() {
        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_TV, R.string.add);
        setActionBarWithAction(R.string.insurance_mine_add_car, action, this);

        carListView = (SwipeMenuListView) findViewById(R.id.car_list);
        // The list starts empty, so the adapter has a list to show before the first response
        // arrives.
        carAddresses = new ArrayList<CMYInsuranceMailAddress>();

        adapter = new MailAddressAdapter2(this);
        adapter.setItems(carAddresses);
        carListView.setAdapter(adapter);

        carListView.c();
        carListView.a(swipeMenuCreator);
        carListView.setOnItemClickListener(itemClickListener);
        carListView.a(new CarSwipeOpenListener(this));
        // The first load is sent as soon as the views exist; resetPage sends the same request
        // again.
        requestCarList();
    }
 
    /*********************************************************************** LoadMore and refresh ***********************************************************************/
    @Override
    public void resetPage() {
        super.resetPage();
        requestCarList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // There is no paging, so load-more only shows the empty view.
        showEmptyView(true);
    }

    /*********************************************************************** Network ***********************************************************************/

    /**
     * <p>
     * 请求列表 <br>
     * </p>
     */
    private void requestCarList() {
        // The request is sent with an empty path and no body; only code 52 ties the response to
        // this list.
        sendRequest("", (BaseRequest) null, 52);
    }

    @Override
    public void onDataChanged(JsonObject bean) {
        super.onDataChanged(bean);

        switch (requestCode) {
            case 52:
                ApiJsonArray selectedCarArray = bean.getJsonArray("data");
                // A missing or empty data array shows the empty view. The list is still cleared
                // below, so old rows disappear.
                if (selectedCarArray == null || selectedCarArray.length() == 0) {
                    showEmptyView(true);
                } else {
                    showEmptyView(false);
                }
                carAddresses.clear();
                // The null check in the loop condition skips the loop when data is missing. Each
                // element is turned back into a JSON string and parsed into one entry, so three
                // elements give three rows.
                for (int i = 0; selectedCarArray != null && i < selectedCarArray.length(); i++) {
                    carAddresses.add(JsonUtils.fromJson(selectedCarArray.optJsonObject(i).toString(), CMYInsuranceMailAddress.class));
                }
                // The refilled list is passed to the adapter again after each load.
                adapter.setItems(carAddresses);
                break;
            case 53:
                // After a change, the list is reloaded from the server rather than edited locally.
                requestCarList();
                ToastManager.getInstance().show(R.string.add_success);
                break;
            case 55:
                requestCarList();
                ToastManager.getInstance().show(R.string.set_default_success);
                break;
            case 57:
                requestCarList();
                ToastManager.getInstance().show(R.string.delete_success);
                break;
            default:
                break;
        }

    }

    /*********************************************************************** Events callback ***********************************************************************/
    @Override
    public void onClick(View v) {
        super.onClick(v);

        v.getId();
    }

    @Override
    public void trackPageEnd() {
        super.trackPageEnd();

        // The action button opens the car info form, which reads the car known so far from
        // "carInfo"; from here none is known yet.
        Intent intent = new Intent(this, CMYFillCarInfoActivity.class);
        intent.putExtra("carInfo", new CMYCarInfoRequest());
        startIntent(intent);

    }

    @Override
    public void trackPageStart() {
        Intent intent = getIntent();
        // Unless the caller passed true, an empty OK result is set, so the caller gets RESULT_OK
        // when this screen closes.
        boolean isAdd = intent.getBooleanExtra("intent_data", false);
        if (!isAdd) {
            Intent result = new Intent();
            setResult(Activity.RESULT_OK, result);
        }

        super.trackPageStart();
    }

}
