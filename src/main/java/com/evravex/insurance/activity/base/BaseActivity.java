/*
 * Declares an empty final subclass of ActivityLoader that adds no members.
 */
package com.evravex.insurance.activity.base;

import com.evravex.common.activity.helper.ActivityLoader;

public final class BaseActivity extends ActivityLoader{
	
}
