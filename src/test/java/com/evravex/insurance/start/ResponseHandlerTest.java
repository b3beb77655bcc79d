/*
 * Checks that a session ended on the backend reaches the screen's error path. The test signs in,
 * posts that token to the log-out endpoint, then opens the message screen. The screen must show a
 * CMYDialog whose message is the notlogin string.
 */
package com.evravex.insurance.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evravex.common.dialog.CMYDialog;
import com.evravex.insurance.AppTestSupport;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.msg.CMYMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The backend's error envelope reaches the screens' error path. */
@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

	@Test
	public void sessionEndedAtTheBackendAsksToLogIn() throws Exception {
		AppTestSupport.startBackend();
		String token = AppTestSupport.signIn("13800000021");
		AppTestSupport.post("safe-my/log-out", "Token=" + token);

		AppTestSupport.launch(CMYMessageActivity.class, new Intent());
		// The dialog comes from a backend reply that arrives later, so the test polls for it
		// instead of reading the latest dialog at once.
		AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CMYDialog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(dialog.getContext().getString(R.string.notlogin),
				((TextView) dialog.findViewById(com.evravex.common.R.id.dialog_message)).getText().toString());
	}
}
