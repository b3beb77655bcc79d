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
     * @param paramMyGift
     */
    void onGiftClick(CMYMyGift paramMyGift);

    /**
     * 兑换码监听
     * @param paramString
     */
    void onCodeClick(String paramString);
}
