package com.evravex.insurance.util;

import com.evravex.common.util.CommonTools;

/**
 * 工具类
 */
public final class InsuranceTools extends CommonTools{
}
