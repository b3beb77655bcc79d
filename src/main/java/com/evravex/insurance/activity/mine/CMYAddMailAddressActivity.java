/*
 * Lets the user add a new mailing address, or edit one passed in under "intent_data", and sends it
 * to "address/add" with request code 151. initLayout picks the mode and prefills the fields. The
 * area row opens a province/city/district picker whose result lands in onActivityResult. The save
 * button starts a location lookup, and saveCurrentCity writes the located address into the address
 * field. trackPageEnd validates the four fields and sends the request, and onDataChanged closes
 * the screen with RESULT_OK only when the server answers flag 1.
 */
package com.evravex.insurance.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYMapActivity;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;
import com.evravex.insurance.pop.CMYSelectPcdActivity;
import com.evravex.insurance.request.CMYAddMailAddress;
import com.evravex.insurance.view.EditTextWithDelete;
import com.markupartist.ActionBar;

/**
 * ************************************************************ * 功能描述：我的-车险客户-添加邮寄地址 <br>
 * *************************************************************
 */
public class CMYAddMailAddressActivity extends CMYMapActivity {

    /**
     * 收件人
     **/
    private EditTextWithDelete receiverEdit;

    /**
     * 电话
     **/
    private EditTextWithDelete mobileEdit;

    /**
     * 地址
     **/
    private EditTextWithDelete addressEdit;

    /**
     * 设为默认
     **/
    private CheckBox defaultCheckBox;

    /**
     * 省市区
     **/
    private TextView areaView;

    /**
     * Holds the last address string read from the location result in saveCurrentCity; it is copied
     * into the address field straight away.
     */
    private String addressText = "";

    /**
     * 邮寄地址信息
     **/
    private CMYInsuranceMailAddress mailAddress;

    private ImageButton saveButton;

    /************************************************************ Life cycle ************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the findViewById calls in initLayout
        // can find these views if the base class calls it during its own creation.
        setContentView(R.layout.activity_mine_mailaddress_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /************************************************************ Initialization ************************************************************/
    @Override
    protected void initLayout() {
        int titleId = R.string.mailing_address;
        int btnStr = R.string.save;

        // An extra under "intent_data" switches the screen to edit mode. The title and action text
        // change to their update strings, and mailAddress is kept for prefilling and for its
        // address ID.
        Intent intent = getIntent();
        if (intent != null && intent.getSerializableExtra("intent_data") != null) {
            mailAddress = (CMYInsuranceMailAddress) intent.getSerializableExtra("intent_data");
            titleId = R.string.update_mailing_address;
            btnStr = R.string.update;
        }

        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_TV, btnStr);
        setActionBarWithAction(titleId, action, this);

        receiverEdit = (EditTextWithDelete) findViewById(R.id.reciver_edit);
        mobileEdit = (EditTextWithDelete) findViewById(R.id.mobile_edit);
        addressEdit = (EditTextWithDelete) findViewById(R.id.address_edit);
        defaultCheckBox = (CheckBox) findViewById(R.id.default_checkbox);
        areaView = (TextView) findViewById(R.id.area_view);
        saveButton = (ImageButton) findViewById(R.id.save_btn);
        // Clicks on this button reach onClick, where the save_btn case starts a location lookup.
        saveButton.setOnClickListener(this);

        if (mailAddress != null) {
            receiverEdit.setText(mailAddress.getReceiver());
            mobileEdit.setText(mailAddress.getMobile());
            addressEdit.setText(mailAddress.getAddr());
            areaView.setText(mailAddress.getArea());
            // Only the string "1" checks the box, which matches the "1"/"0" values trackPageEnd
            // sends.
            if (mailAddress.getDefault().equals("1")) {
                defaultCheckBox.setChecked(true);
            }
        }
    }

    /************************************************************ Network ************************************************************/
    
    /**
     * Request data and update view.
     */
    @Override
    public void onDataChanged(JsonObject bean) {
        super.onDataChanged(bean);

        // requestCode is the code of the request that produced this response; 151 is the save
        // request sent from trackPageEnd.
        switch (requestCode) {
            case 151: {

                // Flag 1 means the save worked: the server message is shown, RESULT_OK is returned
                // to the caller and the screen closes. Any other flag shows the message and keeps
                // the form open so the user can correct it.
                if (bean.optInt("flag") == 1) {
                    String msg = bean.optString("msg");
                    ToastManager.getInstance().show(msg);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    String otherMsg = bean.optString("msg");
                    ToastManager.getInstance().show(otherMsg);
                }

                break;
            }
            default:
                break;
        }
    }

    /************************************************************ Events callback ************************************************************/
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 切换地区
            case R.id.address_btn:
                try {
                    Intent cityIntent = new Intent();
                    // Select type 3 and request code 107 are passed to the picker; the chosen text
                    // comes back as "intent_key_addr" in onActivityResult.
                    cityIntent.putExtra("intent_select_type", 3);
                    cityIntent.setClass(activityContext, CMYSelectPcdActivity.class);
                    startIntentForResult(cityIntent, 107, true);
                } catch (Exception e) {
                    // 打开地区选择页面失败时提示
                    ToastManager.getInstance().show(R.string.cmy_str_try_again);
                }
                break;

            // 定位
            case R.id.save_btn:
                // The result of startLocation arrives later in saveCurrentCity, which fills the
                // address field.
                startLocation();
                break;

            default:
                break;
        }

    }

    /**
     * 返回省市区
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked here, so any OK result with a non-empty "intent_key_addr"
        // replaces the area text. An empty value keeps the current text.
        if (resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("intent_key_addr") && !TextUtils.isEmpty(data.getStringExtra("intent_key_addr"))) {
                areaView.setText(data.getStringExtra("intent_key_addr"));
            }
        }
    }

    @Override
    public void trackPageEnd() {
        super.trackPageEnd();

        // Fields are checked in the order receiver, phone, area, address. Only the first empty one
        // is reported, and nothing is sent until all four have text. For example, with the
        // receiver filled and the phone empty, only the phone hint is shown.
        String receiver = receiverEdit.getText().toString();
        if (StringUtils.isEmpty(receiver)) {
            ToastManager.getInstance().show(R.string.cmy_insurance_car_owner_sample);
            return;
        }

        String mobile = mobileEdit.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastManager.getInstance().show(R.string.insurance_mine_mail_recvphone);
            return;
        }

        String area = areaView.getText().toString();
        if (StringUtils.isEmpty(area)) {
            ToastManager.getInstance().show(R.string.insurance_mine_mail_recveare);
            return;
        }

        String address = addressEdit.getText().toString();
        if (StringUtils.isEmpty(address)) {
            ToastManager.getInstance().show(R.string.insurance_mine_mail_recvadd);
            return;
        }

        // The checkbox becomes "1" or "0", the same values initLayout reads back.
        String defaultAddr = "0";
        if (defaultCheckBox.isChecked()) {
            defaultAddr = "1";
        }

        CMYAddMailAddress addMailAddressRequest = new CMYAddMailAddress();
        addMailAddressRequest.setAddr(address);
        addMailAddressRequest.setArea(area);
        addMailAddressRequest.setReceiver(receiver);
        addMailAddressRequest.setMobile(mobile);
        addMailAddressRequest.setDefault(defaultAddr);
        // An empty address ID is used for a new address; in edit mode it is replaced by the
        // existing ID. One endpoint serves both cases, and only this ID tells them apart.
        addMailAddressRequest.setAddrID("");

        if (mailAddress != null) {
            addMailAddressRequest.setAddrID(mailAddress.getAddrID());
        }

        sendRequest("address/add", addMailAddressRequest, 151);
    }

    @Override
    public void saveCurrentCity() {
        super.saveCurrentCity();

        // The base saveCurrentCity runs first; then the located address string replaces whatever
        // the address field held.
        addressText = location.getAddrStr();

        addressEdit.setText(addressText);

        // Moving the selection to the end puts the cursor after the inserted address. The
        // instanceof check guards the cast, since only Spannable text can hold a selection.
        CharSequence text = addressEdit.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

    }

}
