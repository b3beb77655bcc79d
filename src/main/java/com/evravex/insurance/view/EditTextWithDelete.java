package com.evravex.insurance.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evravex.insurance.R;

/**
 * EditText with a delete icon on the right while it has focus and text; tapping the icon clears
 * the text. The left drawable of the layout stays.
 */
public class EditTextWithDelete extends EditText {
	public Drawable leftDrawable;

	public Drawable deleteDrawable;

	public EditTextWithDelete(Context context, AttributeSet attrs) {
		super(context, attrs);
		Drawable[] drawables = getCompoundDrawables();
		leftDrawable = drawables[0];
		deleteDrawable = drawables[2] != null ? drawables[2]
				: context.getResources().getDrawable(R.drawable.img_delete);
		deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(),
				deleteDrawable.getIntrinsicHeight());
		hideDeleteIcon();
		addTextChangedListener(new ClearButtonWatcher(this));
		setOnFocusChangeListener(new ClearButtonFocusListener(this));
	}

	public final void hideDeleteIcon() {
		setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
	}

	/**
	 * Shows the delete icon while there is text, hides it otherwise.
	 */
	final void updateDeleteIcon() {
		if (TextUtils.isEmpty(getText())) {
			hideDeleteIcon();
		} else {
			setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, deleteDrawable, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - deleteDrawable.getIntrinsicWidth()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
