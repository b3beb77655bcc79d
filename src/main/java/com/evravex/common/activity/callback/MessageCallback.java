package com.evravex.common.activity.callback;

import android.os.Handler;

/**
 * Message hook of the base screens: LXActivity's own Handler delivers its messages here first.
 */
public interface MessageCallback extends Handler.Callback
{
}
