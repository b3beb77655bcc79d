package com.evravex.insurance.bean;

/**
 * The member's level as the "safe-my/index" reply gives it. Percent is the progress to the next
 * level, as text.
 */
public class CMYLevelInfo extends BaseBean {
	public String Level;
	public String LevelName;
	public String Percent;

	public String getLevel() {
		return Level;
	}

	public String getLevelName() {
		return LevelName;
	}

	public String getPercent() {
		return Percent;
	}
}
