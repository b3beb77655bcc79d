package com.evravex.insurance.bean;

import java.io.Serializable;

/**
 * 商户邮寄地址信息
 * 
 * 
 * 
 */
public class CMYInsuranceMailAddress extends BaseBean implements Serializable {

    /**
     * Keep this value unchanged, or stored serialized addresses will fail to deserialize.
     */
    private static final long serialVersionUID = -583487337553627257L;

    /**
     * 地址ID
     */
    public String AddrID;

    /**
     * 会员ID
     */
    public String MemberID;

    /**
     * 移动电话
     */
    public String Mobile;
    /**
     * 所在地区
     */
    public String Area;
    /**
     * 地址
     */
    public String Addr;

    /**
     * 收货人
     */
    public String Receiver;

  

    /**
     * 是否默认
     */
    public String Default;

    /**
     * 是否删除
     */
    public String IsDel;

    /**
     * @return the addrID
     */
    public String getAddrID() {
        // These accessors pass the fields through with no validation, so Mobile and the address
        // strings may be empty or null.
        return AddrID;
    }

    /**
     * @param addrID
     *            the addrID to set
     */
    public void setAddrID(String addrID) {
        AddrID = addrID;
    }

    /**
     * @return the memberID
     */
    public String getMemberID() {
        return MemberID;
    }

    /**
     * @param memberID
     *            the memberID to set
     */
    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    /**
     * @return the mobile
     */
    public String getMobile() {
        return Mobile;
    }

    /**
     * @param mobile
     *            the mobile to set
     */
    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * @return the area
     */
    public String getArea() {
        return Area;
    }

    /**
     * @param area
     *            the area to set
     */
    public void setArea(String area) {
        Area = area;
    }

    /**
     * @return the addr
     */
    public String getAddr() {
        return Addr;
    }

    /**
     * @param addr
     *            the addr to set
     */
    public void setAddr(String addr) {
        Addr = addr;
    }

    /**
     * @return the receiver
     */
    public String getReceiver() {
        return Receiver;
    }

    /**
     * @param receiver
     *            the receiver to set
     */
    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    /**
     * @return the default1
     */
    public String getDefault() {
        // Default and IsDel are strings, not booleans, so callers must compare text.
        return Default;
    }

    /**
     * @param default1
     *            the default1 to set
     */
    public void setDefault(String default1) {
        // The parameter is named default1 because default is a Java keyword.
        Default = default1;
    }

    /**
     * @return the isDel
     */
    public String getIsDel() {
        return IsDel;
    }

    /**
     * @param isDel
     *            the isDel to set
     */
    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

}
