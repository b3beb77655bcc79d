/*
 * Static string helpers for the Android UI: dropping a last character, splitting comma lists,
 * colouring text ranges with ForegroundColorSpan, and spotting empty JSON-array text.
 * buildColorSpan pairs each map entry with a colour by its position in the map's iteration.
 * isEmptyJsonArray relies on isNotEmpty, inherited from ValidationHelper.
 */
package com.evravex.insurance.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <为TextUtils提供一个补充类> 
 */
public final class TextUtils2 extends ValidationHelper {
    
    /**
     * 去除字符串的最后一位 
     */
    public static String removeLastChar(String sourceStr) {
        // An empty string throws StringIndexOutOfBoundsException, since the end index becomes -1.
        return sourceStr.substring(0, sourceStr.length() - 1);
    }
	
    /**
     * 将用","分割的字符串转换成list
     */
    public static List<String> splitToList(String sourceStr) {
        
        List<String> resultList = new ArrayList<String>();
        
        if(! TextUtils.isEmpty(sourceStr)){
            // split drops trailing empty entries but keeps inner ones, so "a,,b," gives [a, "",
            // b]. Items are not trimmed.
            String[] sourceArray = sourceStr.split(",");
            for(int i=0; i<sourceArray.length; i++) {
                resultList.add(sourceArray[i]);
            }
        }
        
        return resultList;
    }
    
    /**
     * 根据起始、结束位置添加不同字体颜色
     */
    public static SpannableStringBuilder buildColorSpan(String sourceText,
            List<Integer> colorIdList, Map<Integer, Integer> styledTextMap) {
        SpannableStringBuilder spannableStringBuilder
                = new SpannableStringBuilder(sourceText);
        
        List<Integer> styledTextStartList = new ArrayList<Integer>();
        List<Integer> styledTextStopList = new ArrayList<Integer>();
        
        // Keys are start indexes and values are end indexes. The i-th colour goes to the i-th key
        // in keySet order, so the pairing follows the Map implementation's iteration order. A
        // single colour is applied to every range; otherwise colorIdList needs at least one entry
        // per range. The values are colour ints passed straight to ForegroundColorSpan.
        for(int key : styledTextMap.keySet()) {
            styledTextStartList.add(key);
            styledTextStopList.add(styledTextMap.get(key));
        }
        
        for(int i=0; i<styledTextMap.size(); i++) {
            
            ForegroundColorSpan foregroundColorSpan =
                    (colorIdList.size() == 1) ? new ForegroundColorSpan(colorIdList.get(0))
                            : new ForegroundColorSpan(colorIdList.get(i));
            spannableStringBuilder.setSpan(foregroundColorSpan, styledTextStartList.get(i),
                    styledTextStopList.get(i),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          
        }
        
        return spannableStringBuilder;        
    }
    
    /**
     * 判断数据是否为空， 或者为空的JsonArray，如 []
     */
    public static boolean isEmptyJsonArray(String str) {
        // Only the exact text "[]" counts as an empty array, so "[ ]" does not.
        return (! isNotEmpty(str)) || (str.equals("[]"));
    }
}
