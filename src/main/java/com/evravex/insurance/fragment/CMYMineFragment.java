/*
 * Builds the personal account screen. On creation it sets up the action bar, inflates a data panel
 * into the scroll view, points every tappable row at this fragment's click handler, and calls
 * resetPage to request the summary endpoint. onResponse parses that reply into a CMYMineIndex and
 * fills the avatar, level, score and verification views. It also caches the invitation code,
 * invitation status and score strings, which onClick later passes as extras to the points and
 * friend screens. A Status event with value 5 resets every view to its default look; the fragment
 * registers on EventBus once in onCreateView and unregisters in onDestroy.
 */
package com.evravex.insurance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYUserInfoActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.activity.helper.ActionBarHelper;
import com.evravex.insurance.activity.mine.CMYAuthToAgentActivity;
import com.evravex.insurance.activity.mine.CMYMineCarActivity;
import com.evravex.insurance.activity.mine.CMYMineFriendActivity;
import com.evravex.insurance.activity.mine.CMYMineGiftActivity;
import com.evravex.insurance.activity.mine.CMYMineInsuranceMenuAddressActivity;
import com.evravex.insurance.activity.mine.CMYMineVantagesActivity;
import com.evravex.insurance.activity.msg.CMYMessageActivity;
import com.evravex.insurance.activity.order.CMYOrderActivity;
import com.evravex.insurance.activity.setting.CMYSettingActivity;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYLevelInfo;
import com.evravex.insurance.bean.CMYMineIndex;
import com.evravex.insurance.model.Status;
import com.evravex.insurance.view.CMYCircleImageView;
import com.markupartist.ActionBar;

import de.greenrobot.event.EventBus;

/**
 * 我的界面
 * 
 */
public class CMYMineFragment extends CMYFragment {
    /**
     * 用户头像
     */
    private CMYCircleImageView avatarView = null;

    /**
     * 用户等级
     */
    private TextView levelText;
    /**
     * 用户等级标题
     */
    private TextView levelNameText;
    /**
     * 认证按钮
     */
    private TextView authText;
    /**
     * 会员名
     */
    private TextView memberNameText;

    /**
     * 订单总数
     */
    private TextView orderCountText;
    /**
     * 积分消费（收入）
     */
    private TextView scoreCountText;
    /**
     * 未认证时提示文字
     */
    private TextView proveText;

    /**
     * 等级进度
     */
    private ProgressBar levelProgress;
    /**
     * 当前等级分值
     */
    private TextView scoreTotalText;
    /**
     * 我的分值总值
     */
    private TextView myScoreTotalText;
    /**
     * 好友贡献总值
     */
    private TextView friendScoreTotalText;

    /**
     * 双倍返利活动状态
     */
    private TextView doubleAllowText;

    /**
     * 邀请码
     */
    private String invitationCode = null;
    /**
     * 邀请状态
     */
    private int invitationStatus;

    /**
     * 可用积分
     */
    private String totalScore = null;

    /**
     * 本月积分
     */
    private String currentMonthScore = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        // initScrollView is called on rootView before scrollView.addView below uses the scroll
        // view, so this order must be kept.
        initScrollView(rootView);
        // 设置ActionBar
        com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_IV,
                R.drawable.ic_menu_messages);
        // The plain message icon set here is swapped for a red-dot version by onResponse through
        // setHomeIcon, so both places must use the same action bar.
        actionBar = ActionBarHelper.getInstance(rootView).setupActionBar(
                R.string.tab_mine, null, action, this,
                ActionBar.Action.ResGravity.RES_CENTER);

        // The data panel is inflated on its own without a parent and attached to the scroll view
        // near the end; every findViewById below searches this panel, not rootView.
        View parentView = inflater.inflate(R.layout.layout_mine_data_v1, null);
        avatarView = (CMYCircleImageView) parentView
                .findViewById(R.id.frg_min_avatar_iv);
        levelText = (TextView) parentView.findViewById(R.id.level_tv);
        levelNameText = (TextView) parentView.findViewById(R.id.level_name_tv);
        authText = (TextView) parentView.findViewById(R.id.auth_tv);
        memberNameText = (TextView) parentView
                .findViewById(R.id.member_name_tv);
        orderCountText = (TextView) parentView.findViewById(R.id.order_count);
        scoreCountText = (TextView) parentView.findViewById(R.id.score_count);
        proveText = (TextView) parentView.findViewById(R.id.prove_text);
        // The order count stays hidden until a response carries a non-empty order_count.
        orderCountText.setVisibility(View.GONE);

        levelProgress = (ProgressBar) parentView
                .findViewById(R.id.level_percent_score_progressb);
        scoreTotalText = (TextView) parentView.findViewById(R.id.score_total);
        myScoreTotalText = (TextView) parentView
                .findViewById(R.id.my_scoreTotal);
        friendScoreTotalText = (TextView) parentView
                .findViewById(R.id.friend_scoreTotal);

        doubleAllowText = (TextView) parentView.findViewById(R.id.double_allow);
        // Every listener is this fragment and onClick dispatches on the view id, so a new row
        // needs both a listener here and a case in onClick.
        avatarView.setOnClickListener(this);
        authText.setOnClickListener(this);
        parentView.findViewById(R.id.all_order).setOnClickListener(this);
        parentView.findViewById(R.id.my_vantage).setOnClickListener(this);
        parentView.findViewById(R.id.my_friend).setOnClickListener(this);
        parentView.findViewById(R.id.gift_history).setOnClickListener(this);
        parentView.findViewById(R.id.car_manager).setOnClickListener(this);
        parentView.findViewById(R.id.menel_address_manager).setOnClickListener(
                this);
        parentView.findViewById(R.id.help).setOnClickListener(this);
        parentView.findViewById(R.id.setting).setOnClickListener(this);

        scrollView.addView(parentView);
        // Requests the summary at once, so the views are filled when the reply reaches onResponse.
        resetPage();
        // The check stops a rebuilt view from registering the same instance twice, since
        // onCreateView can run again while the fragment lives and EventBus throws on a repeated
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Reloading the page means asking the summary endpoint again with no request body;
        // onResponse overwrites the views with the new reply.
        sendRequest("safe-my/index", null, 0);
    }

    @Override
    public final void trackPageStartAlt() {
        super.trackPageStartAlt();
        // Runs the base behaviour first, then opens the message list screen.
        openActivity(CMYMessageActivity.class);
    }

    @Override
    public void onClick(View view) {
        // The base handler runs before the id switch, so clicks it handles are not skipped; ids
        // not listed fall through to the empty default.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.frg_min_avatar_iv:
                openActivity(CMYUserInfoActivity.class);
                break;
            case R.id.auth_tv:
                openActivity(CMYAuthToAgentActivity.class);
                break;
            case R.id.all_order:
                openActivity(CMYOrderActivity.class);
                break;
            case R.id.help:
                // Help opens the in-app web screen with sharing on, a fixed title and a fixed page
                // address, started with startActivity instead of openActivity.
                Intent intent = new Intent();
                intent.putExtra("key_intent_share", true);
                intent.putExtra("key_intent_title", "帮助");
                intent.putExtra("key_intent_url",
                        "http://wap.insurance.example/#/help");
                intent.setClass(activity, CMYWebActivity.class);
                startActivity(intent);
                break;
            case R.id.my_vantage:
                // Passes the cached total_score and current-month score; both stay null until the
                // first response, so a tap before then sends null extras.
                intent = new Intent(getActivity(), CMYMineVantagesActivity.class);
                intent.putExtra("intent_data", totalScore);
                intent.putExtra("intent_data1", currentMonthScore);
                openActivity(intent);
                break;
            case R.id.my_friend:
                // invitationStatus is an int and stays 0 until a response sets it, while
                // invitationCode stays null until then.
                intent = new Intent(getActivity(), CMYMineFriendActivity.class);
                intent.putExtra("intent_data", invitationCode);
                intent.putExtra("intent_data1", invitationStatus);
                openActivity(intent);
                break;
            case R.id.gift_history:
                openActivity(CMYMineGiftActivity.class);
                break;
            case R.id.car_manager:
                openActivity(CMYMineCarActivity.class);
                break;
            case R.id.menel_address_manager:
                openActivity(CMYMineInsuranceMenuAddressActivity.class);
                break;

            case R.id.setting:
                openActivity(CMYSettingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(Status status) {
        // Only value 5 is handled; any other status leaves the screen unchanged.
        switch (status.getValue()) {
            case 5:
                // 恢复默认显示
                avatarView.setImageResource(R.drawable.com_portrait_default_large);
                levelText.setText("0");
                levelNameText.setText(R.string.not_author);
                scoreTotalText.setText("0");
                myScoreTotalText.setText("0");
                friendScoreTotalText.setText("0");
                authText.setText(R.string.not_authored);
                memberNameText.setText("");
                orderCountText.setText("");
                // Shows the unknown-data text in gray, the same look onResponse uses when
                // score_count is empty.
                scoreCountText.setText(R.string.txt_unknow_data);
                scoreCountText.setTextColor(getResources().getColor(
                        R.color.gray_txt));
                proveText.setText(R.string.no_rebetas_for_order);
                proveText.setVisibility(View.VISIBLE);
                levelProgress.setProgress(0);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(JsonObject jsonObject) {
        // The two early returns leave the screen as it was when data is missing or does not parse
        // into a CMYMineIndex.
        JsonObject data = jsonObject.getJsonObject("data");
        if (data == null) {
            return;
        }
        CMYMineIndex mineIndex = JsonUtils.fromJson(data.toString(),
                CMYMineIndex.class);
        if (mineIndex == null) {
            return;
        }
        invitationStatus = mineIndex.InvitationStatus;
        // 用户头像
        String baseUrl = CMYApplication.getInstance().getEnvironmentManager().getImageServerUrl();
        // The avatar path is appended straight onto the image server base URL with no separator
        // added, so the two parts must already fit together.
        com.nostra13.universalimageloader.core.ImageLoader
                .getInstance()
                .displayImage(baseUrl + mineIndex.getAvatar(),
                        avatarView);
        memberNameText.setText(mineIndex.getMemberName());

        CMYLevelInfo levelInfo = mineIndex.getLevelInfo();
        levelText.setText(levelInfo.getLevel());
        levelNameText.setText(levelInfo.getLevelName());
        // percent arrives as a string: "45" sets progress 45, while "45.5" or an empty value fails
        // to parse and shows 0.
        try {
            levelProgress.setProgress(Integer.parseInt(levelInfo.getPercent()));
        } catch (NumberFormatException e) {
            levelProgress.setProgress(0);
        }
        // Joining with an empty string turns each value into text whatever its type, so setText
        // never gets a bare int that it would read as a resource id.
        scoreTotalText.setText(mineIndex.getScoreTotal() + "");
        myScoreTotalText.setText(mineIndex.getMy_scoreTotal() + "");
        friendScoreTotalText.setText(mineIndex.getFriend_scoreTotal() + "");
        // The order count is only made visible here and never hidden again, so once shown it stays
        // visible until the view is rebuilt.
        if (!StringUtils.isEmpty(mineIndex.getOrder_count())) {
            orderCountText.setText(mineIndex.getOrder_count());
            orderCountText.setVisibility(View.VISIBLE);
        }

        // douleAllowStatus 1 shows the double-rebate banner with the server's message; any other
        // value hides it.
        if (mineIndex.douleAllowStatus == 1) {
            this.doubleAllowText.setVisibility(View.VISIBLE);
            this.doubleAllowText.setText(mineIndex.douleAllowStatusMsg);
        } else {
            this.doubleAllowText.setVisibility(View.GONE);
        }

        // A non-empty score_count is shown in red with a plus sign, so "120" becomes "+120"; an
        // empty one falls back to the gray unknown text.
        if (!StringUtils.isEmpty(mineIndex.getScore_count())) {
            scoreCountText.setText("+" + mineIndex.getScore_count());
            scoreCountText.setTextColor(getResources().getColor(
                    R.color.red_txt_important));
        } else {
            scoreCountText.setText(R.string.txt_unknow_data);
            scoreCountText.setTextColor(getResources().getColor(
                    R.color.gray_txt));
        }

        scoreCountText.setVisibility(View.VISIBLE);

        totalScore = mineIndex.getTotal_score();
        invitationCode = mineIndex.getInvitationCode();

        // prove_value is indexed by the parsed prove code. A missing or non-numeric prove leaves
        // proveValue at 0, which shows the first label together with the no-rebate notice; any
        // other code hides the notice.
        String[] status = getResources().getStringArray(
                R.array.prove_value);
        int proveValue = 0;
        try {
            proveValue = Integer.parseInt(mineIndex.getProve());
        } catch (NumberFormatException e) {
        }
        if (proveValue == 0) {
            this.authText.setText(status[proveValue]);
            proveText.setText(R.string.no_rebetas_for_order);
            proveText.setVisibility(View.VISIBLE);
        } else {
            this.authText.setText(status[proveValue]);
            proveText.setVisibility(View.GONE);
        }
        currentMonthScore = mineIndex.getCurrent_month_score();
        // 是否显示消息按钮有红点
        if (mineIndex.isMessage_red_point()) {
            actionBar.setHomeIcon(R.drawable.ic_menu_messages_red);
        } else {
            actionBar.setHomeIcon(R.drawable.ic_menu_messages);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
    }
}
