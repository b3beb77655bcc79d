/*
 * Stand-in for the pull-to-refresh library's loading layout (com.handmark.pullrefresh): the strip
 * above or below the content that shows the pull state and the last update time.
 * a(State) sets the state, g() reads it.
 */
package com.handmark.pullrefresh;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LoadingLayout extends LinearLayout implements ILoadingLayout {

	private final TextView hintView;

	private final TextView timeView;

	private State state = State.RESET;

	public LoadingLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		hintView = new TextView(context);
		timeView = new TextView(context);
		addView(hintView);
		addView(timeView);
		timeView.setVisibility(GONE);
		hintView.setText(hintFor(state));
	}

	/** The text shown for each state. */
	protected abstract CharSequence hintFor(State state);

	public void a(State newState) {
		state = newState;
		hintView.setText(hintFor(newState));
	}

	public State g() {
		return state;
	}

	void setLastUpdatedLabel(CharSequence label) {
		timeView.setText(label);
		timeView.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
	}
}
