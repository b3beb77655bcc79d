package com.evravex.insurance.adapter;

import com.evravex.insurance.bean.CMYMyGift;

/**
 * 礼品监听类
 * 
 * 
 */
public interface GiftActionListener {
    /**
     * 礼品按钮监听
     * @param gift
     */
    void onGiftClick(CMYMyGift gift);

    /**
     * 兑换码监听
     * @param code
     */
    void onCodeClick(String code);
}
