/*
 * Describes one entry of a sectioned list: a type code meant to match the constants ITEM or
 * SECTION, display text, two further fixed values, and two mutable position fields.
 */
package com.evravex.insurance.bean;

/**
 * 保险品项属性
 * 
 * 
 */
public class CMYItem extends BaseBean {
	public static int getItem() {
		return ITEM;
	}

	public static int getSection() {
		return SECTION;
	}

	public final int num;

	public int getNum() {
		return num;
	}

	public static final int ITEM = 0;
	public static final int SECTION = 1;

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	/**
	 * type, text, openorclose and num are final and set once in the constructor; only
	 * sectionPosition and listPosition can change afterwards.
	 */
	public final int type;
	public final String text;
	public final int openorclose;

	public int sectionPosition;// 区块在保险总列表中的位置
	public int listPosition;// 品项在区块列表中的位置

	public int getSectionPosition() {return sectionPosition;
	}

	public void setSectionPosition(int sectionPosition) {this.sectionPosition = sectionPosition;}

	public int getListPosition() {return listPosition;}

	public void setListPosition(int listPosition) {
		this.listPosition = listPosition;}

	public CMYItem(int type, String text, int openorclose, int num) {
		this.type = type;
		this.text = text;
		this.openorclose = openorclose;
		this.num = num;
	}

	/**
	 * Returns the raw text, so printing or concatenating an item shows its text rather than its
	 * fields.
	 */
	@Override
	public String toString() {
		return text;
	}
}
