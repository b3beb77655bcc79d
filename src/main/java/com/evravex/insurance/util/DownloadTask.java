/*
 * Downloads one URL to a local file on its own thread and reports through one of two channels, a
 * ResultCallback or a Handler, depending on the constructor used. run opens the connection, copies
 * the body in 8 KB chunks, and reports progress only when the whole percent changes. report sends
 * each code to whichever channel is set. cancel sets a volatile flag and interrupts the thread, so
 * the copy stops at the next chunk and the final done or failed report is skipped.
 */
package com.evravex.insurance.util;

import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file to destPath. Progress goes to a ResultCallback (1 progress with the percent
 * text, 2 failed, 3 done with the path) or to a Handler as Message.arg1 (0 started, 1 progress
 * with the percent text in obj, 2 failed, 3 done).
 */
public final class DownloadTask extends Thread {
	private final String destPath;
	private final String url;
	private final ResultCallback callback;
	private final Handler handler;
	/**
	 * Volatile because cancel is called from another thread, while run reads the flag on each loop
	 * pass.
	 */
	private volatile boolean cancelled = false;

	public DownloadTask(String destPath, String url, ResultCallback callback) {
		this.destPath = destPath;
		this.url = url;
		this.callback = callback;
		this.handler = null;
	}

	public DownloadTask(String destPath, String url, Handler handler) {
		this.destPath = destPath;
		this.url = url;
		this.callback = null;
		this.handler = handler;
	}

	public void cancel() {
		this.cancelled = true;
		interrupt();
	}

	@Override
	public void run() {
		// Code 0 reaches only a Handler, because report drops it for a callback.
		report(0, null);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(this.url).openConnection();
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			// The length is -1 when the server sends none; the total > 0 test then skips progress
			// and avoids division by zero.
			int total = connection.getContentLength();
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(this.destPath);
			try {
				byte[] buffer = new byte[8192];
				int length;
				long done = 0;
				// Starting at -1 makes the first chunk report even when it rounds to 0 percent.
				int lastPercent = -1;
				while (!this.cancelled && (length = input.read(buffer)) != -1) {
					output.write(buffer, 0, length);
					done += length;
					if (total > 0) {
						// done is a long, so done * 100 cannot overflow. For example, 4096 of 8192
						// bytes gives 50.
						int percent = (int) (done * 100 / total);
						if (percent != lastPercent) {
							lastPercent = percent;
							report(1, String.valueOf(percent));
						}
					}
				}
			} finally {
				output.close();
				input.close();
			}
			// A cancelled download reports nothing here and leaves what was written at destPath.
			if (!this.cancelled)
				report(3, this.destPath);
		} catch (Exception e) {
			if (!this.cancelled)
				report(2, null);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	private void report(int code, Object result) {
		if (this.callback != null) {
			if (code != 0)
				this.callback.onResult(code, result);
		} else if (this.handler != null) {
			Message message = this.handler.obtainMessage();
			message.arg1 = code;
			message.obj = result;
			this.handler.sendMessage(message);
		}
	}
}
