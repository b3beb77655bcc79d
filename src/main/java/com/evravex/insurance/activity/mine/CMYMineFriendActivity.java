/*
 * Shows the invite page: an optional invite-code entry, a rules link, a share link labelled with
 * the code passed in, and a friend list fragment in content_frame. initLayout reads the passed
 * code, adds the fragment, and requests the share title, content and link with code 211.
 * onDataChanged stores those values, and they are used only when the share link is clicked, so a
 * click before the 211 response passes empty strings. Entering a code sends request 140, and the
 * server message is shown as a toast.
 */
package com.evravex.insurance.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.common.util.StringUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.share.CMYShareActivity;
import com.evravex.insurance.fragment.friend.CMYMineFriendFragment;
import com.evravex.insurance.request.CMYUseInviateCodeRequest;

/**
 * ************************************************************ * 功能描述：我的-我的好友<br>
 * *************************************************************
 */
public class CMYMineFriendActivity extends CMYActivity {

    /**
     * 邀请码输入框
     **/
    private EditText inviteCodeEdit;

    /**邀请规则**/
    private TextView rulesView;
    /**分享**/
    private TextView shareView;
    
    /** 邀请码**/
    private String inviteText = "";
    /** 来源类型，1 时隐藏邀请码输入区域**/
    private int fromType;
       /** 分享标题**/
    private String shareTitle = "";
    /** 分享内容**/
    private String shareContent = "";
    /** 分享URL**/
    private String shareUrl = "";
       
    /*********************************************************************** Life Cycle ***********************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_friend);
        super.onCreate(savedInstanceState);
    }

    /*********************************************************************** Initialization ***********************************************************************/
    @Override
    protected void initLayout() {
        setActionBarWithAction(R.string.managementLevel, null, this);

        inviteCodeEdit = (EditText) findViewById(R.id.invite_code_edit);
        rulesView = (TextView) findViewById(R.id.rules);
        shareView = (TextView) findViewById(R.id.share_friend);

        rulesView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        // 读取传入的邀请码及来源类型
        Intent intent = getIntent();
        // fromType is only read when an invite code is passed. Otherwise it stays 0 and inviteText
        // stays empty, so nothing is appended to the share label.
        if (intent != null && intent.getStringExtra("intent_data") != null) {
            inviteText = intent.getStringExtra("intent_data");
            fromType = intent.getIntExtra("intent_data1", 0);
        }
        
        shareView.setText(getString(R.string.wishGo) + inviteText);
        // Source type 1 hides the code entry area; 0 or any other value shows it.
        if (fromType == 1) {
            findViewById(R.id.layout_editview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_editview).setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only when content_frame is empty. After recreation the fragment
        // manager restores the earlier fragment, and a second add would stack a duplicate.
        if (fragmentManager.findFragmentById(R.id.content_frame) == null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.content_frame, new CMYMineFriendFragment());
            // commitAllowingStateLoss lets the commit run even after state was saved, at the cost
            // of losing the add if the activity is then restored.
            ft.commitAllowingStateLoss();
        }

        // 发送获取邀请信息的接口
        sendRequest("safe-my/invite-share", (BaseRequest) null, 211);
    }

    /*********************************************************************** Network ***********************************************************************/
    @Override
    public void onDataChanged(JsonObject bean) {
        super.onDataChanged(bean);

        switch (requestCode) {
            case 140:
                // Request 140 is the invite-code use; the server message is shown whether it
                // succeeded or failed.
                showToast(bean.optString("msg"));
              
                break;
            case 211:
                // Each field is stored for the share click; nothing on screen changes when the
                // response arrives.
                JsonObject dataJsonObject = bean.getJsonObject("data");
                shareTitle = dataJsonObject.optString("title");
                shareContent = dataJsonObject.optString("content");
                shareUrl = dataJsonObject.optString("link");
                break;
            default:
                break;
        }
    }

    /*********************************************************************** Events callback ***********************************************************************/
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // One Intent is built up front and filled by whichever branch starts an activity; the
        // invite-code branch leaves it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.use_invite_code:// 使用邀请码
                // The code is trimmed first, so input made only of spaces counts as empty and
                // shows the hint instead of sending.
                String codeString = inviteCodeEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(codeString)) {
                    CMYUseInviateCodeRequest useInviateCodeRequest = new CMYUseInviateCodeRequest(codeString);
                    sendRequest("safe-agent-level/add-safe-level", useInviateCodeRequest, 140);
                } else {
                    ToastManager.getInstance().show(R.string.input_correct_invite_code);
                }
                break;
            case R.id.rules:// 使用邀请规则
                // The rules page opens in the in-app web screen with a fixed title and URL.
                intent.putExtra("key_intent_title", "邀请好友规则");
                intent.putExtra("key_intent_url",
                        "http://wap.example/#/inviterule");
                intent.setClass(activityContext, CMYWebActivity.class);
                startActivity(intent);
                break;
            case R.id.share_friend: // 分享
                // Title, content and link come from the 211 response and are passed to the share
                // screen as extras.
                intent.putExtra("key_intent_title", shareTitle);
                intent.putExtra("key_intent_content", shareContent);
                intent.putExtra("key_intent_url", shareUrl);
                intent.setClass(activityContext, CMYShareActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
