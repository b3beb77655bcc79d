/*
 * Collects the owner name, brand, VIN, engine number and purchase date for the CMYCarInfoRequest
 * received in the "carInfo" extra. initLayout reads that request and the "param" extra, and it
 * locks the name field when the request already carries a Name. Tapping the purchase-date row
 * opens CMYSelectNormalDateActivity under code 101, and its reply fills the date view.
 * trackPageEnd reads every field from its view and writes them, plus the stored city id, into the
 * request. It then opens CMYChooseCarActivity with the request and the unchanged "param".
 */
package com.evravex.insurance.activity.quotes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.ActivityStack;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.util.DateUtil;
import com.evravex.insurance.util.ValidateUtils;
import com.evravex.insurance.pop.CMYSelectNormalDateActivity;
import com.evravex.insurance.request.CMYCarInfoRequest;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar.Action.ResType;

/**
 * The String fields hold only what the last trackPageEnd read from the views. The request object
 * and the quote parameters are the state that is passed on.
 */
public class CMYFillCarInfoActivity extends CMYActivity {
    /**
     * 车主姓名输入框
     */
    protected EditText nameEdit = null;
    /**
     * 品牌型号相关
     */
    protected EditText brandEdit = null;
    /**
     * vin码输入框
     */
    protected EditText vinEdit = null;
    /**
     * 发动机号输入框
     */
    protected EditText engineEdit = null;
    protected TextView extraView = null;
    protected ImageView vinScanImage = null;
    /**
     * 购买时间输入框
     */
    protected TextView buyTimeView = null;

    protected String carName = null;
    protected String carBrand = null;
    /**
     * vin码
     */
    protected String vinCode = null;
    /**
     * 发动机号
     */
    protected String engineCode = null;
    /**
     * Set by the date picker reply, but trackPageEnd re-reads it from buyTimeView, so the view
     * text is the value that gets saved.
     */
    protected String buyTime = null;

    protected LinearLayout buyTimeLayout = null;
    protected Intent intent;
    protected Bundle bundle;
    /**
     * The request passed in by the previous screen. This screen fills in its car fields and passes
     * the same object on.
     */
    protected CMYCarInfoRequest carInfo;
    /**
     * Carried through unchanged to the next screen; it can be null when the flow has no quote
     * parameters.
     */
    protected RequestParams requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_car_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        com.markupartist.SimpleAction next_action = new com.markupartist.SimpleAction(ResType.RES_TV,
                R.string.tab_next);
        setActionBarWithAction(R.string.title_input_car_info, next_action, this);

        nameEdit = (EditText) findViewById(R.id.edit_name);
        brandEdit = (EditText) findViewById(R.id.edit_brand);
        vinEdit = (EditText) findViewById(R.id.edit_vin);
        engineEdit = (EditText) findViewById(R.id.edit_engine);
        buyTimeView = (TextView) findViewById(R.id.txt_buytime);
        buyTimeLayout = (LinearLayout) findViewById(R.id.layout_buytime);

        intent = getIntent();
        bundle = intent.getExtras();
        carInfo = (CMYCarInfoRequest) bundle.getSerializable("carInfo");
        // A null Name leaves the field editable. A present Name is shown read-only. Either way,
        // trackPageEnd reads the field and writes it back into Name.
        if (carInfo.Name == null) {
            nameEdit.setFocusable(true);
            nameEdit.setEnabled(true);
        } else {
            nameEdit.setText(carInfo.Name);
            nameEdit.setFocusable(false);
            nameEdit.setEnabled(false);
        }

        requestParams = (RequestParams) bundle.getSerializable("param");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
        case R.id.layout_buytime:
            // 车辆购买时间日期选择器

            DateUtil.getTodayDate();
            intent = new Intent();
            intent.setClass(activityContext, CMYSelectNormalDateActivity.class);
            // Code 101 is matched in onActivityResult to read the chosen date.
            startIntentForResult(intent, 101, false);
            break;

        case R.id.header_back_btn_layout:
            // Finishes this screen through the shared ActivityStack, looked up by this class's
            // name.
            ActivityStack.getInstance()
                    .finishActivity(activityContext.getClass().getName());
            break;
        default:
            break;
        }
    }

    @Override
    public final void trackPageEnd() {
        super.trackPageEnd();

        // Every value is read fresh from its view, so edits made since the last attempt are always
        // picked up.
        carName = nameEdit.getText().toString();
        carBrand = brandEdit.getText().toString();
        vinCode = vinEdit.getText().toString();
        engineCode = engineEdit.getText().toString();
        buyTime = buyTimeView.getText().toString();

        // Fields are checked in screen order and only the first empty one is reported. The brand
        // uses a toast and the rest use showKnownDialog. Nothing is saved until every field is filled.
        if (ValidateUtils.isValidName(carName)) {
            if (carBrand.length() == 0) {
                ToastManager.getInstance().show(R.string.no_car_brand);
            } else if (vinCode.length() == 0) {
                showKnownDialog(R.string.no_vin_code);
            } else if (engineCode.length() == 0) {
                showKnownDialog(R.string.no_engine_code);
            } else if (buyTime.length() == 0) {
                showKnownDialog(R.string.no_choose_buy_time);
            } else {
                carInfo.CarBrand = carBrand;
                carInfo.VinCode = vinCode;
                carInfo.EngineCode = engineCode;
                carInfo.BuyTime = buyTime;
                carInfo.Name = carName;
                // The city id comes from the stored "select_city_id" preference, with "383" when
                // none is stored.
                carInfo.InsureCity = CMYApplication.getInstance().getPreferences()
                        .getString("select_city_id", "383");
                Intent intent = new Intent(activityContext,
                        CMYChooseCarActivity.class);
                Bundle bundle = new Bundle();

                // The request, now with all car fields set, and the untouched "param" travel to
                // CMYChooseCarActivity, which looks up models by this brand and VIN.
                bundle.putSerializable("carInfo", carInfo);
                bundle.putSerializable("param", requestParams);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String currentDate;
        switch (requestCode) {
        case 101:

            // The date comes back under "intent_key_date". An empty value, or leaving the picker
            // with back (no data), keeps the earlier purchase date.
            if (data == null) {
                break;
            }
            Bundle bundle = data.getExtras();
            currentDate = bundle.get("intent_key_date").toString();

            if (!TextUtils.isEmpty(currentDate)) {
                buyTimeView.setText(currentDate);
                buyTime = currentDate;
            }

            break;

        default:
            break;
        }
    }

}
