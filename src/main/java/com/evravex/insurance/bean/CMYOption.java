/*
 * Reads a service's ID, name and count as strings from a JsonObject; it implements Serializable
 * directly instead of extending BaseBean.
 */
package com.evravex.insurance.bean;

import com.evravex.common.json.JsonObject;

import java.io.Serializable;

public class CMYOption implements Serializable {
	private static final long serialVersionUID = -2170554212610987195L;
	public String ServiceCount;
	public String ServiceID;
	public String ServiceName;

	public CMYOption(JsonObject jobj) {
		this.ServiceID = jobj.optString("ServiceID");
		this.ServiceName = jobj.optString("ServiceName");
		this.ServiceCount = jobj.optString("ServiceCount");
	}
}
