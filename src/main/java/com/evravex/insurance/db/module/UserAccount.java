/*
 * Account value with a name and a select string, both set only by the constructor and read through
 * getters.
 */
package com.evravex.insurance.db.module;

/**
 * 账户
 */
public final class UserAccount {
	/** 账号 **/
	private String name;
	private String pwd;
	private String select;

    public String getSelect() {
        return select;
    }

    public String getName() {
        return name;
    }

    public UserAccount(String name, String select) {
        this.name = name;
        this.select = select;
    }

	@Override
	public String toString() {
		// Example: new UserAccount("a", "1") prints CMYUserAccount [name=a, pwd=null, select=1],
		// because the constructor does not set pwd.
		return "CMYUserAccount [name=" + name + ", pwd=" + pwd + ", select="
				+ select + "]";
	}
}
