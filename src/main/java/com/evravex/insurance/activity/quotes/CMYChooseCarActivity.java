/*
 * Shows a paged list of model names for the vehicle described by the CMYCarInfoRequest in the
 * "carInfo" extra. loadCarList posts to car/getCarList under request code 139. onDataChanged
 * appends each returned name to carList as an unchecked CMYCommonBean, and that list backs
 * carAdapter. trackPageEnd posts the same request object to car/add-car-info under code 205 once
 * its CarInfo is non-empty, and the 205 reply decides the next screen. The confirm button opens a
 * result screen under code 107, and a result code of 2 from it closes this screen.
 */
package com.evravex.insurance.activity.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.CMYListViewForScrollView;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.mine.CMYMineCarActivity;
import com.evravex.insurance.activity.order.CMYOrderResultActivity;
import com.evravex.insurance.adapter.CheckableTextAdapter;
import com.evravex.insurance.bean.CMYCommonBean;
import com.evravex.insurance.bean.CMYResultBean;
import com.evravex.insurance.request.CMYCarInfoRequest;
import com.evravex.insurance.request.CMYGetCarList;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar.Action.ResType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists car models for the vehicle passed in the "carInfo" extra, one page at a time. The
 * action-bar next button posts the chosen model, then opens CMYFillInsuranceOrderActivity with the
 * returned SafeCarID and the incoming "param", or, without a "param" (a car added from Mine), the
 * cars list again.
 */
public class CMYChooseCarActivity extends CMYActivity {
    /**
     * Filled from the SafeCarID of the code 205 reply and forwarded in the next screen's extras.
     */
    protected String safeCarId = "";
    protected CMYCommonBean selectedCar;
    /**
     * 汽车品牌列表
     */
    List<CMYCommonBean> carList;
    CheckableTextAdapter carAdapter;
    private CMYListViewForScrollView carListView;
    /**
     * 保存按钮
     */
    private TextView confirmButton;
    /**
     * 更多按钮
     */
    private TextView moreButton;
    /**
     * Sent as the page size string ("6") in every car list request and also passed to setPageSize.
     */
    private int carPageSize = 6;
    private AdapterView.OnItemClickListener itemClickListener = new ChooseCarItemClickListener(
            this);
    /**
     * Read again from the "carInfo" extra on each load. resetPage clears its CarInfo field, and
     * trackPageEnd posts it only when CarInfo is non-empty.
     */
    protected CMYCarInfoRequest carInfoRequest;
    protected Intent intent;
    protected Bundle bundle;
    /**
     * The quote parameters from the "param" extra. When this is null, the 205 reply goes to
     * CMYMineCarActivity instead of the order screen.
     */
    RequestParams requestParams;

    /**
     * 清除所有车型的选中状态
     */
    void clearCarState() {
        // A null or empty list is left alone; otherwise every bean is set unchecked.
        if (carList != null && carList.size() != 0) {
            for (int i = 0; i < carList.size(); i++) {
                carList.get(i).setState(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_car);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        com.markupartist.SimpleAction next_action = new com.markupartist.SimpleAction(ResType.RES_TV,
                R.string.tab_next);
        setActionBarWithAction(R.string.select_car_model, next_action, this);

        // This list instance is handed to the adapter here and again after each page of names is
        // appended.
        carList = new ArrayList<CMYCommonBean>();
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_choose_car, null);
        carListView = (CMYListViewForScrollView) contentView
                .findViewById(R.id.car_list);
        carAdapter = new CheckableTextAdapter(this);
        carAdapter.setItems(carList);
        carListView.setAdapter(carAdapter);
        carListView.setOnItemClickListener(itemClickListener);

        initScrollView();
        scrollRefreshView.setPullLoadEnabled(true);
        scrollRefreshView.setPullLoadEnabled(false);
        // The list, confirm and more views sit inside the scroll view set up by initScrollView, so
        // they are looked up on contentView, not on the activity.
        scrollView.addView(contentView);

        confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        moreButton = (TextView) contentView.findViewById(R.id.more_car);
        confirmButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // The more button starts hidden and is shown only once a reply reports a nonzero Total.
        moreButton.setVisibility(View.GONE);

        setPageSize(carPageSize);
        loadCarList();
    }

    private void loadCarList() {
        intent = getIntent();
        bundle = intent.getExtras();
        requestParams = (RequestParams) bundle.getSerializable("param");
        carInfoRequest = (CMYCarInfoRequest) bundle.getSerializable("carInfo");
        CMYGetCarList carListRequest;
        // With a brand, the request carries the VIN and brand. Without one, the four-argument form
        // also sends CarPlate.
        if (null != carInfoRequest.CarBrand) {
            carListRequest = new CMYGetCarList(
                    buildRequest("", new StringBuilder().append(carPageSize)
                            .toString()), carInfoRequest.VinCode,
                    carInfoRequest.CarBrand);
        } else {
            carListRequest = new CMYGetCarList(
                    buildRequest("", new StringBuilder().append(carPageSize)
                            .toString()), carInfoRequest.VinCode,
                    carInfoRequest.CarBrand, carInfoRequest.CarPlate);
        }

        // Code 139 tags the reply so onDataChanged routes it to the list case.
        sendRequest("car/getCarList", carListRequest, 139);

    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Clearing both the rows and CarInfo means a reset starts with no model recorded, so
        // trackPageEnd shows a toast instead of posting until CarInfo is set again.
        carList.clear();
        carInfoRequest.CarInfo = "";
        loadCarList();
    }

    @Override
    public final void loadData() {
        loadCarList();
    }

    @Override
    public final void onLoadMore() {
        super.onLoadMore();
        showEmptyView(true);
    }

    @Override
    public final void onDataChanged(JsonObject response) {
        Bundle extra = new Bundle();
        Intent intent = new Intent();
        switch (requestCode) {
        case 139:
            // 车型列表
            ApiJsonArray array = response.getJsonObject("data").getJsonArray("CarList");
            // Total drives the empty view and the page count, and below it is compared with the
            // accumulated list size.
            int total = response.getJsonObject("data").optInt("Total");
            if (0 == total) {
                showEmptyView(true);
                moreButton.setVisibility(View.GONE);
            } else {
                showEmptyView(false);
                moreButton.setVisibility(View.VISIBLE);
            }
            setPageCount(total);
            if (null != array && 0 != array.length()) {
                for (int i = 0; i < array.length(); i++) {
                    String carName = (String) array.get(i);
                    // Each name serves as both values of the bean and starts unchecked.
                    carList.add(new CMYCommonBean(carName, carName, false));
                }

                // Example: with Total 8 and 6 names loaded, 6 != 8, so the button stays as "more".
                // Once 2 more names arrive the list holds 8, and the button becomes a
                // non-clickable "no more".
                if (total == carList.size()) {
                    moreButton.setText(R.string.no_more);
                    moreButton.setClickable(false);
                } else {
                    moreButton.setText(R.string.more_car_model);
                    moreButton.setClickable(true);
                }

                carAdapter.setItems(carList);

            }
            break;
        case 205:
            // 获取安全车辆信息id，保存、后续步骤依赖字段
            safeCarId = response.getJsonObject("data").getString("SafeCarID");

            extra.putString("SafeCarID", safeCarId);
            extra.putSerializable("param", requestParams);
            intent.putExtras(extra);
            // 跳转到填写投保人信息页面; a car added from Mine (no quote "param") goes back to the
            // cars list, which is made anew and so lists it
            intent.setClass(activityContext, CMYFillInsuranceOrderActivity.class);
            if (requestParams == null) {
                intent.setClass(activityContext, CMYMineCarActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startIntent(intent);

            break;
        default:
            break;
        }
    }

    @Override
    public final void trackPageEnd() {
        super.trackPageEnd();
        // An empty CarInfo means no model is recorded on the request yet, so a toast is shown and
        // nothing is posted.
        if (StringUtils.isEmpty(carInfoRequest.CarInfo)) {
            ToastManager.getInstance().show(R.string.no_choose_car_model);
        } else {
            sendRequest("car/add-car-info", carInfoRequest, 205);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        CMYResultBean resultBean;
        switch (v.getId()) {
        case R.id.btn_confirm:
            // The result screen gets the title and tip strings, with CMYFillCarInfoActivity as its
            // target class.
            resultBean = new CMYResultBean(R.string.select_car_model,
                    R.string.select_car_model_tip1,
                    R.string.select_car_model_tip2,
                    R.string.select_car_model_tip3,
                    CMYFillCarInfoActivity.class, 1, true);
            intent = new Intent(this, CMYOrderResultActivity.class);
            intent.putExtra("intent_data", resultBean);

            // Code 107 is matched in onActivityResult below.
            startActivityForResult(intent, 107);
            break;
        case R.id.more_car:
            loadNextPage();
            break;
        default:
            break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for request 107 closes this screen; any other result leaves the list
        // open.
        if (requestCode == 107 && resultCode == 2) {
            finish();
        }
    }

}
