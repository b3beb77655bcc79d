/*
 * Describes one insurance coverage type: ID, name, category, no-claim discount, price and coverage
 * range, all held as strings. The fields are public and also have pass-through getters and
 * setters.
 */
package com.evravex.insurance.bean;

public class CMYInsuranceItem extends BaseBean{
    /**
     * 险种ID
     */
    public String InsuranceID;
    /**
     * 险种名称
     */
    public String Name;
    /**
     * 险种类目
     */
    public String Category;
    /**
     * 无事故优惠
     */
    public String NoEven;
    /**
     * 价格
     */
    public String Price;
    /**
     * 保险范围
     */
    public String Range;

    public String getInsuranceID() {
        return InsuranceID;
    }

    public void setInsuranceID(String insuranceID) {
        InsuranceID = insuranceID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getNoEven() {
        return NoEven;
    }

    public void setNoEven(String noEven) {
        NoEven = noEven;
    }

    /**
     * Price is text, so convert it before comparing or summing. String order differs from numeric
     * order; for example, "100" sorts before "99".
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }
    
}
