/*
 * Serializable holder for two maps keyed by Integer, one holding BigDecimal amounts and one
 * holding arbitrary objects.
 */
package com.evravex.insurance.module.vo;

import com.evravex.insurance.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class SerializableMapModule extends BaseBean  implements Serializable{
	/**
	 * 可序列化的Map
	 */
	private static final long serialVersionUID = 192491529328427689L;
	
	public Map<Integer, BigDecimal> mInsuranceIDMap;
	
	/**
	 * An instance serializes only if the map and every stored value are themselves Serializable.
	 */
	public Map<Integer, Object> mChexboxMap;

}
