/*
 * Serializable gift voucher record holding product and property names, price text, an int status,
 * an exchange code and expiry text. Each field is public and mirrored by a getter and setter that
 * touch it directly, so neither path validates anything.
 */
package com.evravex.insurance.bean;

import java.io.Serializable;

public class CMYGiftProduct extends BaseBean implements Serializable{
    /**
     * This ID is public, unlike the private one in CMYGift. Changing it makes previously
     * serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -4812498628523638504L;
    /**
     * 商品名称
     */
    public String ProductName;
    /**
     * 属性标题
     */
    public String PropertyName;
    /**
     * 价格
     */
    public String Price;
    /**
     * 状态
     */
    public int Status;
    /**
     * 券码编号
     */
    public String ExchangeCode;
    /**
     * 有效时间
     */
    public String ExpireTime;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String propertyName) {
        PropertyName = propertyName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Status is a raw int, and no range is checked here.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getExchangeCode() {
        return ExchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        ExchangeCode = exchangeCode;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String expireTime) {
        ExpireTime = expireTime;
    }
   
    
}
