package com.evravex.insurance.adapter;

/**
 * Fired only by clicks, never by the automatic first selection.
 */
public interface OnItemSelectListener {
	
	/**
	 * 在选项卡单击事件触发后回调
	 * @param position 被选中项的位置
	 */
	public void onItemSelected(int position);

}
