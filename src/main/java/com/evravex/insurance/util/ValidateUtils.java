/*
 * Validates a name, a mobile phone number and an identity-card number from user input. On the
 * first rule that fails, each method shows a Chinese message through ToastManager and returns
 * false. The name and ID checks share checkCharType, which classifies a whole string as all
 * digits, one letter, one ideograph or other. Inputs must be non-null, since each method calls
 * length() first.
 */
package com.evravex.insurance.util;

import com.evravex.common.view.ToastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述： 保险App验证工具
 */
public final class ValidateUtils {

    /**
     * 通用名称校验
     */
    public static boolean isValidName(String name) {
        boolean isValid = true;
        if (name.length() == 0) {
            ToastManager.getInstance().show("名字不能为空");
            isValid = false;
        } else if (checkCharType(name) == 0) {
            ToastManager.getInstance().show("名字不能为数字");
            isValid = false;
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * 通用手机号校验
     */
    public static boolean isValidPhone(String phone) {
        // 验证手机
        boolean isValid = true;
        if (phone.length() == 0) {
            ToastManager.getInstance().show("手机号不能为空");
            isValid = false;
        } else if (phone.length() >= 11) {
            String expr = "^1[3456789][0-9]{9}$";
            boolean bRet = phone.matches(expr);

            if (!bRet) {
                ToastManager.getInstance().show("手机号输入不正确");
                isValid = false;
            }
        } else {
            ToastManager.getInstance().show("手机号输入不正确");
            isValid = false;
        }
        return isValid;

    }

    /**
     * 通用身份证号校验
     */
    public static boolean isValidIdCard(String IdCard) {
        boolean isValid = true;
        // 若填充的身份证号码为空
        if (IdCard.length() == 0) {
            ToastManager.getInstance().show("身份证号不能为空");
            isValid = false;
            // 不能是纯字母= 1
        } else if (checkCharType(IdCard) == 1) {
            ToastManager.getInstance().show("身份证号不能为纯字母");
            isValid = false;
            // 不能含汉字= 2
        } else if (checkCharType(IdCard) == 2) {
            ToastManager.getInstance().show("身份证号不能为汉字");
            isValid = false;
            // 长度不足15位
        } else if (IdCard.length() < 15) {
            ToastManager.getInstance().show("身份证号填写错误");
            isValid = false;
            // 15位或18位身份证号码验证规则
        } else if (IdCard.length() >= 15) {

            /**
             * 输入格式 "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])" 身份证号码格式 1.
             * \\d{14}或\\d{17}=> 14位或17位数字 2. [0-9a-zA-Z]=> 一位数字或一位字母.
             */

            String expr = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
            // Accepts exactly 15 characters (14 digits plus a digit or letter) or 18 characters
            // (17 digits plus one), so lengths 16 and 17 fail.
            boolean bRet = IdCard.matches(expr);
            if (!bRet) {
                ToastManager.getInstance().show("身份证号填写错误");
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * 字符串CharString的字符类型 0全部为数字 1单个字母 2单个汉字 3其他
     */
    private static int checkCharType(String CharString) {
        // matches() tests the whole string, and "[0-9]*" also matches the empty string, so ""
        // returns 0. The three patterns are compiled again on every call.
        String number = "[0-9]*";
        Pattern numberPattern = Pattern.compile(number);
        String letter = "[a-zA-Z]";
        Pattern letterPattern = Pattern.compile(letter);
        String chinese = "[\u4e00-\u9fa5]";// 汉字
        Pattern chinesePattern = Pattern.compile(chinese);

        Matcher isNum = numberPattern.matcher(CharString);
        Matcher isLetter = letterPattern.matcher(CharString);
        Matcher isChinese = chinesePattern.matcher(CharString);
        if (isNum.matches()) {// 全部为数字
            return 0;
        } else if (isLetter.matches()) {// 单个字母
            return 1;
        } else if (isChinese.matches()) {// 单个汉字
            return 2;
        } else {
            return 3;// 其他
        }

    }
}
