package com.evravex.common.activity.callback;

import android.view.View;

/**
 * Click hook of the base screens: LXActivity and LXFragment receive their views' clicks here.
 */
public interface ClickCallback extends View.OnClickListener
{
}
