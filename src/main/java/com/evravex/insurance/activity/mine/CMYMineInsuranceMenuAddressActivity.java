/*
 * Lists the user's mailing addresses in a swipe-menu list and keeps the list in step with the
 * server. initLayout wires the swipe menu, the item click listener and the menu listener, then
 * requests the list with flag 148. Setting a default (149) or deleting (150) reloads the list when
 * the reply arrives, and so does a RESULT_OK return from the add/edit screen started with 151. The
 * helper listener classes read and write addresses, selectedAddress and selectMode directly, which
 * is why these fields are package-private.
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
import com.evravex.insurance.adapter.MailAddressAdapter;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;
import com.evravex.insurance.request.CMYAddressActionRequest;
import com.markupartist.ActionBar.Action.ResType;
import com.swipelistview.SwipeMenuCreator;
import com.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投保单地址管理
 */
public class CMYMineInsuranceMenuAddressActivity extends CMYActivity {
    private MailAddressAdapter addressAdapter;
    private SwipeMenuListView addressList;
    /**
     * The adapter holds this same instance; onDataChanged clears and refills it in place rather
     * than replacing it.
     */
    List<CMYInsuranceMailAddress> addresses;
    /**
     * Null until a swipe-menu action stores a row here; deleteSelectedAddress depends on it.
     */
    CMYInsuranceMailAddress selectedAddress;
    /**
     * True when the launching intent carries the boolean extra "intent_data". In that mode a row
     * tap returns the address instead of showing it.
     */
    boolean selectMode = false;
    private AdapterView.OnItemClickListener itemClickListener = new AddressItemClickListener(
            this);
    private SwipeMenuCreator swipeMenuCreator = new AddressSwipeMenuCreator(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_address);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ResType.RES_TV, R.string.add);
        Intent intent = getIntent();
        // A missing extra reads as false, which leaves the activity in browse mode.
        if (intent != null && intent.getBooleanExtra("intent_data", false)) {
            selectMode = true;
        }
        this.setActionBarWithAction(R.string.mine_mailaddr, action, this);
        this.initListView();

        // initListView must have created a SwipeMenuListView, or this cast throws
        // ClassCastException.
        addressList = (SwipeMenuListView) this.listView;

        addresses = new ArrayList<CMYInsuranceMailAddress>();
        this.addressAdapter = new MailAddressAdapter(this);
        this.addressAdapter.setItems(this.addresses);
        this.addressList.setAdapter(addressAdapter);

        this.addressList.c();

        addressList.a(swipeMenuCreator);
        addressList.setOnItemClickListener(this.itemClickListener);

        addressList.a(new AddressMenuItemListener(this));

        this.requestAddressList();

    }

    /**
     * Throws NullPointerException if no row's menu has stored a selectedAddress yet.
     */
    public final void deleteSelectedAddress() {
        sendAddressAction(150, "address/delete", this.selectedAddress.getAddrID());
    }

    void sendAddressAction(int requestFlag, String url, String addrId) {
        this.sendRequest(url, new CMYAddressActionRequest(
                addrId), requestFlag);
    }

    private void requestAddressList() {
        // Sends no request body; flag 148 routes the reply to the list branch of onDataChanged.
        this.sendRequest("address/list", (BaseRequest) null, 148);
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        this.requestAddressList();

    }

    @Override
    public final void onRequestFailed() {
        super.onRequestFailed();
        // On failure the backing list is emptied and the empty view is shown.
        this.addresses.clear();
        showEmptyView(true);
    }

    @Override
    public final void onDataChanged(JsonObject response) {
        super.onDataChanged(response);
        // requestCode is matched against the flags passed to sendRequest: 148 from
        // requestAddressList, 149 and 150 from sendAddressAction callers.
        switch (this.requestCode) {
            case 148: {
                this.addresses.clear();
                JsonObject data = response.optJsonObject("data");
                this.setPageCount(data.optInt("Total"));
                ApiJsonArray jsonArray = data.optJsonArray("List");
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.optJsonObject(i) != null) {
                        CMYInsuranceMailAddress address = JsonUtils.fromJson(jsonArray.optJsonObject(i)
                                .toString(), CMYInsuranceMailAddress.class);
                        // Rows that fail to parse are dropped, so positions count only the
                        // addresses that parsed.
                        if (address != null) {
                            addresses.add(address);
                        }
                    }
                }

                if (addresses != null && addresses.size() != 0) {
                    showEmptyView(false);
                } else {
                    showEmptyView(true);
                }
                this.addressAdapter.setItems(addresses);
                break;
            }
            case 149:
            case 150: {
                // After a set-default or delete, the list is fetched again rather than edited
                // locally, and the server's msg is shown as a toast.
                this.requestAddressList();
                String msg = response.optString("msg");
                ToastManager.getInstance().show(msg);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void trackPageEnd() {
        super.trackPageEnd();
        // Opened with no extras, so the add/edit screen gets no address here. The swipe-menu edit
        // path passes one under intent_data.
        this.startActivityForResult(new Intent(this,
                CMYAddMailAddressActivity.class), 151);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 151:
                    this.requestAddressList();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {

            default:
                break;
        }
    }

    @Override
    public final void trackPageStart() {
        // Outside select mode an empty OK result is set up front, so the caller receives RESULT_OK
        // even if the user just backs out.
        boolean selectMode = getIntent().getBooleanExtra("intent_data", false);
        if (!selectMode) {
            this.setResult(Activity.RESULT_OK, new Intent());
        }
        super.trackPageStart();
    }
}
