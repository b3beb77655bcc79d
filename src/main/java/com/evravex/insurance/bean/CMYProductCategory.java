/*
 * Category record whose natural order is by numeric Sort, largest first.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;
import java.util.List;

public class CMYProductCategory extends BaseBean implements Serializable,
		Comparable<CMYProductCategory> {

	private static final long serialVersionUID = 2130579296289979186L;

	public String CategoryID;
	public String CategoryName;
	public String Sort;
	public List<CMYCategoryImg> CategoryPopImg;

	/**
	 * Both Sort values must parse as int or Integer.valueOf throws; Sort "5" against "2" returns
	 * -1, so "5" sorts ahead, and a null argument compares as equal.
	 */
	@Override
	public int compareTo(CMYProductCategory another) {
		if (another != null) {
			if (Integer.valueOf(Sort) > Integer.valueOf(another.Sort)) {
				return -1;
			} else if (Integer.valueOf(Sort).intValue() == Integer.valueOf(another.Sort).intValue()) {
				return 0;
			} else {
				return 1;
			}
		}

		return 0;
	}

}
