/*
 * Shows the outcome of an order. The title, HTML message, button text, icon and optional phone
 * action all come from a CMYResultBean passed as intent_data; with no bean, the views keep their
 * layout defaults. The button closes the page with result code 2, and trackPageEnd dials the
 * service number.
 */
package com.evravex.insurance.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYActivity;
import com.evravex.insurance.bean.CMYResultBean;
import com.markupartist.ActionBar;

public class CMYOrderResultActivity extends CMYActivity {
	private Class<?> resultIntentClass = null;
	
	private TextView titleText;
    private TextView msgText;
    private ImageView resultIcon;
    private Button actionButton;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cmy_activity_base_sv);
		super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initLayout() {
    	int iconResId ;
    	Drawable drawable = null;
    	iconResId = R.drawable.img_help_phone;
    	com.markupartist.SimpleAction action = new com.markupartist.SimpleAction(ActionBar.Action.ResType.RES_IV, iconResId);
    	initScrollView(); 
		View body = LayoutInflater.from(this).inflate(R.layout.cmy_activity_order_result, null);
		scrollView.addView(body); 
		titleText = (TextView) body.findViewById(R.id.cmy_result_title);
		msgText = (TextView) body.findViewById(R.id.cmy_result_msg);
		actionButton = (Button) body.findViewById(R.id.cmy_result_action); 
		resultIcon = (ImageView) body.findViewById(R.id.cmy_result_icon); 
		Intent intent = getIntent();
		if (intent != null && intent.getSerializableExtra("intent_data") != null) {
			CMYResultBean resultBean = (CMYResultBean) intent.getSerializableExtra("intent_data");
			titleText.setText(resultBean.getTitleResId());
			// The message resource is parsed as HTML so its markup is rendered.
			msgText.setText(Html.fromHtml(getResources().getString(resultBean.getMsgResId())));
			actionButton.setText(resultBean.getBtnMsgId());
			actionButton.setOnClickListener(this);

			//电话操作
			if (resultBean.isShowPhone()) {
				setActionBarWithAction(resultBean.getActionTitleId(), action, this);
			}
			
			//成功失败图标
			if (resultBean.getResult() == 0) {
				drawable = getResources().getDrawable(R.drawable.img_check_orange);
			}else if (resultBean.getResult() == 1) {
				drawable = getResources().getDrawable(R.drawable.img_pay_result_question);
			}
			resultIcon.setBackground(drawable);
			resultIntentClass = resultBean.getIntent();
		}
    }

    @Override
    public void onClick(View v) {
    	super.onClick(v);
    	switch (v.getId()) {
			case R.id.cmy_result_action: 
				// Result code 2 lets the caller tell this apart from a back press, which yields
				// RESULT_CANCELED.
				setResult(2);	
				finish();
				break;
			default:
				break;
		}
    }

	@Override
	public final void resetPage() { 
		super.resetPage();
	}

	@Override
	public final void trackPageEnd() {
		super.trackPageEnd();
		// Dials the customer service number from string resources after the base class's handling.
		callPhone(getResources().getString(R.string.cmy_str_service_number));
	}
}
