/*
 * Shows the agent's name, ID card number, bank card and two ID photos loaded from the server, and
 * lets the user edit and resubmit them unless the review is pending or approved. Responses are
 * routed through the shared requestCode field: 142 loads the profile, 146 and 147 upload the front
 * and back photos one after the other, and 143 submits the text fields with both photo paths. A
 * photo picked in onPhotoSelected is held as a local file until its upload returns a path; a side
 * with no new file sends the path loaded from the server again. After a submit response, and on
 * destroy, the local files are deleted and cleared.
 */
package com.evravex.insurance.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.common.activity.helper.ActivityLoader;
import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYEditActivity;
import com.evravex.insurance.activity.CMYUpPhotoActivity;
import com.evravex.insurance.activity.ImagePagerActivity;
import com.evravex.insurance.activity.core.impl.CMYDialogManager;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYAgentInfo;
import com.evravex.insurance.http.HttpApi;
import com.evravex.insurance.request.CMYAgentProveRequest;
import com.evravex.insurance.util.ImageUtils;
import com.loopj.android.http.RequestParams;
import com.markupartist.ActionBar;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * ************************************************************ * 功能描述：我的-提交代理人个人资质 <br>
 * *************************************************************
 */
public class CMYAuthToAgentActivity extends CMYUpPhotoActivity {

    /**
     * 正面图片
     **/
    private ImageView frontImageView;

    /**
     * 反面图片
     **/
    private ImageView backImageView;

    /**
     * 银行卡号
     **/
    private TextView bankCardView;

    /**
     * 姓名
     **/
    private TextView nameView;

    /**
     * 身份证
     **/
    private TextView idView;

    /**
     * 状态
     **/
    private TextView statusView;

    /**
     * Holds the local front photo picked by the user and the server path of the front photo. The
     * path comes from the profile load or, after an upload, from the 146 response; the file is
     * null when no new photo was picked.
     */
    private File frontFile = null;
    private String frontImgPath = null;

    /**
     * The same pair for the back photo, filled from the profile load or from the 147 response.
     */
    private String backImgPath = null;
    private File backFile = null;

    /**
     * Review status codes compared against the value in the profile. authStatus stays 0 until the
     * 142 response arrives, and 0 leaves editing open.
     */
    private int statusPending = 1;   // 审核中
    private int statusApproved = 2;   // 审核通过
    private int statusRejected = 3;   // 审核未通过
    private int authStatus = 0;   // 审核状态

    /**
     * Set on each photo click so onPhotoSelected knows which side the picked photo belongs to. Any
     * value other than back_image is treated as the front.
     */
    private int selectedImageId; // 被点击的图片id

    /*********************************************************************** Life Cycle ***********************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_auth_agent);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Local photo files are removed when the screen goes away, even if they were never
        // uploaded.
        deleteTempFiles();
    }

    /*********************************************************************** Initialization ***********************************************************************/
    @Override
    protected void initLayout() {
        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_TV, R.string.summit);
        setActionBarWithAction(R.string.agent_auth_title, action, this);

        // The content is inflated into the scroll view set up by initScrollView, so the lookups
        // here go through secondCar. Once the content is added, the same views can also be reached
        // through the activity's findViewById, which disableEditing relies on.
        initScrollView();
        View secondCar = LayoutInflater.from(this).inflate(com.evravex.insurance.R.layout.mine_auth_agent_content,
                null);
        scrollView.addView(secondCar);

        frontImageView = (ImageView) secondCar.findViewById(com.evravex.insurance.R.id.front_image);
        backImageView = (ImageView) secondCar.findViewById(com.evravex.insurance.R.id.back_image);
        bankCardView = (TextView) secondCar.findViewById(com.evravex.insurance.R.id.bankcard_view);
        nameView = (TextView) secondCar.findViewById(com.evravex.insurance.R.id.name_view);
        idView = (TextView) secondCar.findViewById(com.evravex.insurance.R.id.idcard_view);
        statusView = (TextView) secondCar.findViewById(com.evravex.insurance.R.id.status_view);

        frontImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        requestAgentInfo();
    }

    /*********************************************************************** LoadMore and refresh ***********************************************************************/
      
    @Override
    public void resetPage() {
        super.resetPage();
        // A refresh reloads the profile, which sets the status and the locked state again.
        requestAgentInfo();
    }

    /*********************************************************************** Network ***********************************************************************/
    private void requestAgentInfo() {
        sendRequest("agent/show-prove", new BaseRequest(), 142);
    }

    @Override
    public void onDataChanged(JsonObject bean) {
        super.onDataChanged(bean);

        switch (requestCode) {
            case 142:
                // The profile fills the text fields, the server photo paths and authStatus. Each
                // image URL is the image server base URL followed by the stored path.
                CMYAgentInfo agentInfo = JsonUtils.fromJson(bean.getJsonObject("data").toString(), CMYAgentInfo.class);

                if (agentInfo != null) {
                    nameView.setText(agentInfo.getTrueName());
                    idView.setText(agentInfo.getIdentification());
                    bankCardView.setText(agentInfo.getBankCard());

                    frontImgPath = agentInfo.getManImg();
                    backImgPath = agentInfo.getBackImg();
                    authStatus = agentInfo.getIsTrue();

                    String baseUrl = CMYApplication.getInstance().getEnvironmentManager().getImageServerUrl();
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(baseUrl + agentInfo.getManImg(), frontImageView);
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(baseUrl + agentInfo.getBackImg(), backImageView);

                    // Approved and pending both lock the form: the photos and rows stop
                    // responding, the arrows are hidden, and the action text switches to the
                    // support label. This matches trackPageEnd, which places a phone call for
                    // these two statuses. Rejected only shows its notice and leaves editing open;
                    // any other status shows no notice.
                    if (authStatus == statusApproved) {   // 审核通过
                        frontImageView.setEnabled(false);
                        backImageView.setEnabled(false);
                        disableEditing();

                        actionBar.setActionText((Object) getString(R.string.kefu));
                        statusView.setText(Html.fromHtml(getString(R.string.agent_auth_approved)));
                    } else if (authStatus == statusPending) {   // 审核中
                        frontImageView.setEnabled(false);
                        backImageView.setEnabled(false);
                        disableEditing();

                        actionBar.setActionText((Object) getString(R.string.kefu));
                        statusView.setText(Html.fromHtml(getString(R.string.agent_auth_in_examination)));
                    } else if (authStatus == statusRejected) {   // 审核未通过
                        statusView.setText(Html.fromHtml(getString(R.string.agent_auth_rejected)));
                    }
                }

                break;
            case 143:
                // After the submit response, the local files are deleted and nulled. A later
                // submit therefore sends the uploaded paths stored in frontImgPath and
                // backImgPath.
                showDialog(CMYDialogManager.DialogType.AGENTPROVE, bean.optString("msg"), null);
                deleteTempFiles();

                break;
            case 146:
                // An empty picPath means the front upload returned no path, so the same file is
                // uploaded again. Otherwise the back photo is uploaded next if one was picked, or
                // else the form is submitted. For example, new front and back photos run 146, then
                // 147, then 143.
                frontImgPath = bean.getJsonObject("data").optString("picPath");
                if (StringUtils.isEmpty(frontImgPath)) {  // 继续上传正面图片
                    uploadImage(frontFile, 146);
                } else {
                    if (backFile != null) {
                        uploadImage(backFile, 147);
                    } else {
                        submitProve(true); // 正面和反面图片都已经上传后，提交资质信息
                    }
                }

                break;
            case 147:
                // The back upload is the last step before submitting: an empty path uploads the
                // file again, and a non-empty path submits the form with both paths.
                backImgPath = bean.getJsonObject("data").optString("picPath");
                if (StringUtils.isEmpty(backImgPath)) {// 继续上传反面图片
                    uploadImage(backFile, 147);
                } else {
                    submitProve(true); // 正面和反面图片都已经上传后，提交资质信息
                }

                break;
            default:
                break;
        }
    }

    /*********************************************************************** Events callback ***********************************************************************/
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.name_layout:
                openEditor("intent_key_username", nameView.getText().toString(), 99);
                break;
            case R.id.bank_layout:
                openEditor("intent_key_bankcark", bankCardView.getText().toString(), 144);
                break;
            case R.id.idcard_layout:
                openEditor("intent_key_IDcard", idView.getText().toString(), 145);
                break;
            case R.id.front_image:  // 正面
                this.hasPhoto = true;
                showPickerDialog();
                // The picker result is handled later in onPhotoSelected, which reads the
                // selectedImageId set here.
                selectedImageId = R.id.front_image;
                break;
            case R.id.back_image:   // 反面 
                this.hasPhoto = true;
                showPickerDialog();
                selectedImageId = R.id.back_image;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            // Each request code matches the one openEditor used for that field, and the edited
            // value comes back under the same extra key.
            switch (requestCode) {
                case 99:
                    nameView.setText(data.getExtras().get("intent_key_username").toString());
                    break;
                case 144:
                    bankCardView.setText(data.getExtras().get("intent_key_bankcark").toString());
                    break;
                case 145:
                    idView.setText(data.getExtras().get("intent_key_IDcard").toString());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPhotoSelected(String selectedPhotoPath) {
        // The bitmap is decoded with 400 by 400 as the target size and is used only for the
        // preview. The File keeps the full photo path for upload.
        int reWidth = 400;
        int reHeight = 400;
        Bitmap bm = ImageUtils.decodeSampledBitmap(selectedPhotoPath, reWidth, reHeight);

        BitmapDrawable bd = new BitmapDrawable(bm);
        if (selectedImageId == R.id.back_image) {  // 反面 
            backImageView.setImageDrawable(bd);
            backFile = new File(selectedPhotoPath);
        } else {                                    // 正面
            frontImageView.setImageDrawable(bd);
            frontFile = new File(selectedPhotoPath);
        }
    }

    @Override
    public void openImagePager(String[] images) {

        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", images);
        // The pager opens at the first image.
        intent.putExtra("image_index", 0);
        startActivity(intent);
        overrideTransitionAnimation();
    }

    /**
     * <p>
     * 打开修改数据编辑页面<br>
     * 参数：key 传递的数据类型key <br>
     * 参数：data 传递的具体字符串数据内容 <br>
     * 参数：requestCode 请求code<br>
     * </p>
     */
    private void openEditor(String key, String data, int requestCode) {
        // Editors open only when the review is neither pending nor approved. This backs up the
        // clickable flags that disableEditing clears.
        if (authStatus != statusPending && authStatus != statusApproved) {
            Intent intent = new Intent();
            intent.putExtra(key, data);
            intent.setClass(activityContext, CMYEditActivity.class);
            startIntentForResult(intent, requestCode, true);
        }
    }

    /**
     * <p>
     * 删除本地临时图片文件<br>
     * </p>
     */
    private void deleteTempFiles() {
        // Each side's file is deleted only if a file is set and still exists. Both references are
        // nulled either way, so later photo checks fall back to the server paths.
        if (frontFile != null && frontFile.exists()) {
            frontFile.delete();
        }
        frontFile = null;

        if (backFile != null && backFile.exists()) {
            backFile.delete();
        }
        backFile = null;
    }

    /**
     * 使控件不可编辑
     */
    private void disableEditing() {
        // These ids are looked up through the activity, which finds them inside the content that
        // was inflated into the scroll view.
        findViewById(R.id.name_layout).setClickable(false);
        findViewById(R.id.idcard_layout).setClickable(false);
        findViewById(R.id.bank_layout).setClickable(false);

        findViewById(R.id.goto_icon1).setVisibility(View.GONE);
        findViewById(R.id.goto_icon2).setVisibility(View.GONE);
        findViewById(R.id.goto_icon3).setVisibility(View.GONE);
    }

    @Override
    public void trackPageEnd() {
        super.trackPageEnd();

        // A pending or approved review turns the action into a support call.
        if (authStatus == statusPending || authStatus == statusApproved) { // 审核中或审核通过
            callPhone("400-000-0000");
        } else {
            // This call only validates and toasts the first empty text field. It returns nothing,
            // so the photo checks below run either way, and the fields are checked again before
            // any upload.
            submitProve(false);

            // Each side needs either a server path or a newly picked file. When a new file exists
            // it is uploaded first, front before back. Only when there are no new files is the
            // form submitted at once with the server paths.
            if (StringUtils.isEmpty(frontImgPath) && frontFile == null) {
                ToastManager.getInstance().show(R.string.choose_id_picture_hint);
                return;
            } else if (StringUtils.isEmpty(backImgPath) && backFile == null) {
                ToastManager.getInstance().show(R.string.choose_id_picture_hint);
                return;
            } else if (StringUtils.isEmpty(nameView.getText().toString()) || StringUtils.isEmpty(idView.getText().toString())
                    || StringUtils.isEmpty(bankCardView.getText().toString())) {
                // The hint for the empty field was already shown by submitProve(false) above, so
                // this branch returns without another toast.
                return;
            } else if (frontFile != null) { // 上传正面图片
                uploadImage(frontFile, 146);
            } else if (backFile != null) {    // 上传反面图片
                uploadImage(backFile, 147);
            } else if (frontFile == null && backFile == null) {    // 正面和反面图片都没有上传
                submitProve(true); // 提交资质信息
            }
        }

    }

    /**
     * <p>
     * 校验并提交资质信息到后台<br>
     * 参数：upImg 是否发送提交请求，false 时只校验输入 <br>
     * </p>
     */
    private void submitProve(boolean upImg) {
        // Checks run in the order name, ID card, bank card; the first empty field shows its hint
        // and stops the method.
        String name = nameView.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastManager.getInstance().show(R.string.input_name_hint);
            return;
        }

        String idCard = idView.getText().toString();
        if (StringUtils.isEmpty(idCard)) {
            ToastManager.getInstance().show(R.string.input_idcard_hint);
            return;
        }

        String bankCard = bankCardView.getText().toString();
        if (StringUtils.isEmpty(bankCard)) {
            ToastManager.getInstance().show(R.string.input_bankcard_hint);
            return;
        }

        CMYAgentProveRequest request = new CMYAgentProveRequest();
        request.setTrueName(name);
        request.setBankCard(bankCard);
        request.setIdentification(idCard);
        // Photo paths are sent as they are held, either loaded from the profile or returned by an
        // upload.
        request.setManImg(frontImgPath);
        request.setBackImg(backImgPath);

        // With false the method only validates, which is how trackPageEnd uses it; with true it
        // sends the submit under code 143.
        if (upImg) {
            sendRequest("agent/prove", request, 143);
        }
    }

    private void uploadImage(File file, int requestCode) {
        RequestParams params = createDefaultParams();
        try {
            // requestCode is set before posting because onDataChanged dispatches on this shared
            // field. The response then goes to the 146 or 147 branch.
            this.requestCode = requestCode;
            params.put("img", file);
            this.reportPageStay();

            HttpApi.post("agent/upload", params, this.responseListener);
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, the chain stops here: the loading indicator is
            // dismissed and no request is posted.
            e.printStackTrace();
            ActivityLoader.dismiss();
        }
    }

}
