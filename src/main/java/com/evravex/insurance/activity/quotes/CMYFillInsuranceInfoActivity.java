/*
 * Starts the quote flow by collecting the plate, owner name, insured city and the two policy start
 * dates into a new CMYCarInfoRequest. trackPageEnd validates the city and dates, then requires a
 * six-character plate and a valid name. It then posts the province-prefixed plate to
 * car/check-car-plate under code 204. The reply's Step picks the next screen: 2 opens
 * CMYFillCarInfoActivity and 3 opens CMYChooseCarActivity, both through navigateTo. The activity
 * stays registered on the default EventBus from onCreate to onDestroy, so an InfoBean event can
 * replace the shown city.
 */
package com.evravex.insurance.activity.quotes;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.db.module.InfoBean;
import com.evravex.insurance.util.DateUtil;
import com.evravex.insurance.util.ValidateUtils;
import com.evravex.insurance.request.CMYCarInfoRequest;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar.Action.ResType;

import de.greenrobot.event.EventBus;

public class CMYFillInsuranceInfoActivity extends CMYActivity {
    /**
     * 车牌号输入框
     */
    protected EditText plateEdit = null;
    /**
     * 车主姓名输入框
     */
    protected EditText ownerNameEdit = null;
    /**
     * 投保城市区
     */
    protected TextView cityView = null;
    /**
     * 交强险生效日期
     */
    protected TextView saliStartView = null;
    /**
     * 商业险生效日期
     */
    protected TextView bussinessStartView = null;
    /**
     * 车牌省份
     */
    protected Button provinceButton = null;
    /**
     * 投保地区名称
     */
    protected String city = "杭州";
    /**
     * 交强险生效日期
     */
    protected String saliStartDate = "";
    /**
     * 商业险日期
     */
    protected String bussinessStartDate = "";
    /**
     * 车牌号
     */
    protected String plateNumber = null;
    /**
     * 车主姓名
     */
    protected String carName = null;
    /**
     * 车牌省份
     */
    protected String plateProvince = "浙";
    protected String extraValue = "";
    /**
     * Created empty here and filled by validateInput and trackPageEnd; navigateTo hands it to the
     * next screen.
     */
    CMYCarInfoRequest carInfo = new CMYCarInfoRequest();
    protected Intent intent;
    protected Bundle bundle;
    RequestParams requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_insurance_info);
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onEvent receives InfoBean events only between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void initLayout() {
        com.markupartist.SimpleAction next_action = new com.markupartist.SimpleAction(ResType.RES_TV,
                R.string.tab_next);
        setActionBarWithAction(R.string.title_input_insurance_info,
                next_action, this);

        plateEdit = (EditText) findViewById(R.id.edit_plate);
        ownerNameEdit = (EditText) findViewById(R.id.edit_owner_name);
        cityView = (TextView) findViewById(R.id.txt_city);
        provinceButton = (Button) findViewById(R.id.btn_province);
        saliStartView = (TextView) findViewById(R.id.txt_salibegin);
        bussinessStartView = (TextView) findViewById(R.id.txt_buytime);

        // The city shown comes from the stored "select_city" preference, with 杭州 when none is
        // stored.
        cityView.setText(CMYApplication.getInstance().getPreferences()
                .getString("select_city", "杭州"));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.txt_salibegin:
            // The dialog id, 104 for the SALI start date and 105 for the business start date, is
            // passed on to onCreateDialog, which sets the matching title.
            showDialog(104);
            break;

        case R.id.txt_buytime:
            showDialog(105);
            break;

        case R.id.btn_next:
            // Step 3 skips the plate check and goes straight to CMYFillCarInfoActivity if
            // validateInput passes.
            navigateTo(3);
            break;

        case R.id.btn_province:
            // The grid dialog receives provinceButton, and trackPageEnd later uses that button's
            // text as the plate prefix.
            CMYApplication.getInstance().getDialogManager()
                    .showGridDialog(activityContext, provinceButton);
            break;
        default:
            break;
        }
    }

    @Override
    public final void trackPageEnd() {
        super.trackPageEnd();
        RequestParams params = new RequestParams();
        // The fields are refreshed from the views first, because validateInput reads only these
        // fields and not the views.
        city = cityView.getText().toString();
        saliStartDate = saliStartView.getText().toString();
        bussinessStartDate = bussinessStartView.getText().toString();
        plateNumber = plateEdit.getText().toString();
        carName = ownerNameEdit.getText().toString();
        plateProvince = provinceButton.getText().toString();

        if (validateInput() == true) {
            String tempstr = plateNumber;
            int len = tempstr.length();
            boolean isValidNumber = false;
            if (tempstr.length() == 0) {
                ToastManager.getInstance().show("车牌号不能为空");
            } else {
                // Only a plate of exactly six characters, not counting the province, passes.
                // "A12345" passes, while "A1234" and "A123456" both get the same toast.
                if (len < 6 || len > 6) {
                    ToastManager.getInstance().show("车牌号输入不正确");
                } else {
                    isValidNumber = true;
                }
            }

            if (isValidNumber && ValidateUtils.isValidName(carName)) {
                // The plate is stored and sent with its province prefix, so 浙 with A12345 becomes
                // 浙A12345.
                carInfo.CarPlate = plateProvince + plateNumber;
                carInfo.Name = carName;
                params.put("CarPlate", plateProvince + plateNumber);
                // Code 204 routes the check reply to onDataChanged.
                sendRequestWithParams("car/check-car-plate", params, 204);
            }

        }
    }

    /**
     * 创建日期选择对话框
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        // DatePickerDialog counts months from 0, so the current month, read as 1 to 12, is lowered
        // by one below.
        int mYear = DateUtil.formatCurrentTime("yyyy");
        int mMonth = DateUtil.formatCurrentTime("MM");
        int mDay = DateUtil.formatCurrentTime("dd");

        // The listener gets this activity and the dialog id along with today's date as the initial
        // pick.
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerListener(this, id), mYear, mMonth - 1, mDay);

        if (id == 104)
            dialog.setTitle(R.string.hint_salidate);
        else if (id == 105)
            dialog.setTitle(R.string.hint_bussinessdate);

        return dialog;

    }

    /**
     * 验证车辆信息录入为是否填写完全
     */
    private boolean validateInput() {
        // Checks run in the order city, SALI date, business date, and the first gap shows its
        // toast and returns false. The city id and both dates are written into carInfo only when
        // all three pass.
        boolean result = false;

        if (city == null) {
            ToastManager.getInstance().show(R.string.insurance_city_hint);
        } else if (saliStartDate.length() == 0) {
            ToastManager.getInstance().show(R.string.salidate_hint);
        } else if (bussinessStartDate.length() == 0) {
            ToastManager.getInstance().show(R.string.bussinessdata_hint);
        } else {
            result = true;

            // The city id comes from the stored "select_city_id" preference, with "383" when none
            // is stored.
            carInfo.InsureCity = CMYApplication.getInstance().getPreferences()
                    .getString("select_city_id", "383");
            carInfo.SaliStartTime = saliStartDate;
            carInfo.BussinessStartTime = bussinessStartDate;
        }
        return result;
    }

    @Override
    public final void onDataChanged(JsonObject response) {
        switch (requestCode) {

        case 204:
            // 检验车牌号
            JsonObject plateResponse = response.getJsonObject("data");
            // Any Step other than 2 or 3 leaves the user on this screen.
            if (plateResponse.getInt("Step") == 2) {
                navigateTo(1);
            } else if (plateResponse.getInt("Step") == 3) {
                navigateTo(2);
            }
            break;
        default:
            break;
        }
    }

    private void navigateTo(int step) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putSerializable("carInfo", carInfo);
        // The incoming "param" is read again on each navigation and forwarded unchanged beside
        // carInfo.
        this.intent = getIntent();
        this.bundle = this.intent.getExtras();
        requestParams = (RequestParams) this.bundle.getSerializable("param");
        bundle.putSerializable("param", requestParams);
        intent.putExtras(bundle);

        if (step == 1) {
            intent.setClass(activityContext, CMYFillCarInfoActivity.class);
        } else if (step == 2) {
            intent.setClass(activityContext, CMYChooseCarActivity.class);
        } else if (step == 3) {
            // Step 3 runs validateInput on the field values as last stored by trackPageEnd or the
            // date results, without re-reading the views. A failure shows its toast and stops
            // navigation.
            if (validateInput() == false) {
                return;
            }
            intent.setClass(activityContext, CMYFillCarInfoActivity.class);
        }

        // If the target screen is already in the task, CLEAR_TOP closes the screens above it
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(InfoBean infoBean) {
        cityView.setText(infoBean.name);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String currentDate;
        String currentDateLong;
        switch (requestCode) {
        case 104:

            // Expects the reply to carry an "intent_key_date" extra, the same as code 105.
            Bundle bundle = data.getExtras();
            currentDate = bundle.get("intent_key_date").toString();

            if (!TextUtils.isEmpty(currentDate)) {
                currentDateLong = DateUtil.getNowTimestamp();

                // The pick is kept only when DateUtil.compareDates of the current timestamp
                // against it does not return 1; otherwise the earlier date stays.
                if (DateUtil.compareDates(currentDateLong, currentDate) != 1) {
                    saliStartView.setText(currentDate);
                    saliStartDate = currentDate;
                }
            }
            break;
        case 105:

            bundle = data.getExtras();
            currentDate = bundle.get("intent_key_date").toString();

            if (!TextUtils.isEmpty(currentDate)) {
                currentDateLong = DateUtil.getNowTimestamp();

                if (DateUtil.compareDates(currentDateLong, currentDate) != 1) {
                    bussinessStartView.setText(currentDate);
                    bussinessStartDate = currentDate;
                }

            }
        default:
            break;
        }
    }
}
