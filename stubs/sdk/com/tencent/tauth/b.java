/*
 * Stand-in for the QQ SDK's UI listener (com.tencent.tauth, under the short names the app uses):
 * a() cancelled, a(response) done, a(error) failed.
 */
package com.tencent.tauth;

public interface b {

	void a();

	void a(Object response);

	void a(d error);
}
