/*
 * Fixed list of six string keys naming the push message categories.
 */
package com.evravex.insurance.core;

public abstract interface PushMessageTypes
{
  public static final String[] PUSH_MESSAGE_TYPES = { "push_msg_sys", "push_msg_huodong", "push_msg_check", "push_msg_coupon", "push_msg_insurance", "push_msg_illegal" };
}
