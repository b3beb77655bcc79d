package com.evravex.insurance.activity.base;

import com.evravex.common.activity.loader.ActivityLoader;

/**
 * Adds nothing to ActivityLoader. Being final, it cannot be subclassed.
 */
public final class BaseActivity extends ActivityLoader{
	
}
