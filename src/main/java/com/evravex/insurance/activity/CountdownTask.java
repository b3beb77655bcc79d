/*
 * Counts down the wait before another verification code can be requested. It shows the remaining
 * seconds on the login button, then re-enables the button and the phone input when done.
 */
package com.evravex.insurance.activity;

import android.content.res.Resources;
import android.os.AsyncTask;

import com.evravex.insurance.R;

final class CountdownTask extends AsyncTask<Integer, Integer, String> {

    CountdownTask(CMYLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return countdown(params);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs after the loop ends and restores the button's text, background and enabled state.
        activity.loginButton.setText(R.string.get_verify_code);
        activity.phoneInput.setEnabled(true);
        activity.loginButton
                .setBackgroundResource(R.drawable.mainbutton_blue_normal);
        activity.loginButton.setEnabled(true);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Resources res = activity.getResources();
        String text = String.format(res.getString(R.string.resend_verify_code),
                values[0]);
        activity.loginButton.setText(text);
    }

    private String countdown(Integer... params) {
        // With countdownSeconds 3 it publishes 3, 2, 1 and 0, sleeping params[0] milliseconds
        // after each value except the last; the loop stops right after publishing 0.
        for (int max = 0; max <= activity.countdownSeconds; max++) {
            publishProgress(activity.countdownSeconds - max);
            if (activity.countdownSeconds - max == 0) {
                break;
            }

            try {
                // An interrupted sleep only cuts one step short; the countdown carries on.
                Thread.sleep(params[0]);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }


        return "";
    }

    final CMYLoginActivity activity;
}
