package com.evravex.common.util;

/**
 * Base of the app's activity helpers.
 */
public class ActivityUtils {
}
