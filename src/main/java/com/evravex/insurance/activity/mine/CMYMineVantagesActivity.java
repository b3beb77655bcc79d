/*
 * Shows the user's total points and current-month points above a list fragment inside a scroll
 * view. initLayout inflates the header into the scroll view, registers with EventBus, attaches
 * CMYMineVantagesFragment to fl_list once and calls resetPage to fetch the totals. onDataChanged
 * then fills the two text views. Status events with value 4 switch whether the scroll view may
 * intercept touches.
 */
package com.evravex.insurance.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evravex.common.json.JsonObject;
import com.evravex.common.request.BaseRequest;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.activity.CMYWebActivity;
import com.evravex.insurance.model.Status;
import com.evravex.insurance.fragment.vantages.CMYMineVantagesFragment;

public class CMYMineVantagesActivity extends CMYActivity {
    private TextView totalScoreText, monthScoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_mine_vantages);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
        this.setActionBarWithAction(R.string.mine_text_cmyvanguard, null, this);
        this.initScrollView();

        View contentView = LayoutInflater.from(this).inflate(R.layout.fragment_vantages_header, null);
        this.scrollView.addView(contentView);

        // Pairs with the unregister in onDestroy; until then, Status events reach
        // onEventMainThread on the main thread.
        de.greenrobot.event.EventBus.getDefault().register(this);
        totalScoreText = (TextView) contentView.findViewById(R.id.my_jifen);
        monthScoreText = (TextView) contentView.findViewById(R.id.month_jifen);

        FragmentManager manager = this.getSupportFragmentManager();
        // Skips adding when the container already holds a fragment, such as one the
        // FragmentManager restored after recreation, so no duplicate is stacked on top.
        if (manager.findFragmentById(R.id.fl_list) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fl_list, new CMYMineVantagesFragment());
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            transaction.commitAllowingStateLoss();
        }

        this.resetPage();
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        sendRequest("safe-score/total-score", (BaseRequest) null, 0);
    }

    public void onEventMainThread(Status event) {
        switch (event.getValue()) {
            case 4:
                // When isEnabled is true, the scroll view and its ancestors stop intercepting
                // touch events, which leaves the gesture to the child views.
                this.scrollView.requestDisallowInterceptTouchEvent(event.isEnabled());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDataChanged(JsonObject response) {
        super.onDataChanged(response);
        JsonObject dataObject = response.optJsonObject("data");
        // Without a data object the header keeps its previous text.
        if (dataObject != null) {
            String userScore = dataObject.optString("total_score");
            totalScoreText.setText(userScore);

            String monthScore = dataObject.optString("current_month_score");
            // Builds the month label as the current_month string followed directly by the score,
            // for example the prefix followed by "120".
            monthScoreText.setText(getString(R.string.current_month) + monthScore);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.ly_myscore:
                Intent intent = new Intent();
                intent.putExtra("key_intent_title", "积分规则");
                intent.putExtra("key_intent_url", "http://wap.service.example/#/interule");
                // Opens the web page with the title and URL extras set above.
                intent.setClass(activityContext, CMYWebActivity.class);
                this.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
