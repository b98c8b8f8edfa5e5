/*
 * Static, stateless helpers that check user input (phone, email, ID number, codes, passwords,
 * character classes), format numbers and money, join lists and read asset text. Several of them
 * treat null, blank and the text "null" alike through isEmpty, while the regex checks call methods
 * on their argument directly.
 */
package com.renvenia.questionbank.utils;

import android.content.Context;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static boolean isEditTextNotEmpty(EditText editText){
        // Only an exactly empty text counts as empty; spaces or the word "null" count as content,
        // unlike isEmpty.
        return !(editText.getEditableText() == null || editText.getEditableText().toString().equals(""));
    }

    /**
     * 11位手机号，以1开头
     */
    public static boolean isPhoneNumberRight(String phone) {
        if (isEmpty(phone)) {
            return false;
        } else if (phone.length() == 11) {
            // Only the length and the first character are checked, so "1abcdefghij" also passes.
            String substring = phone.substring(0, 1);
            if (substring.equals("1") ) {
                return true;
            }
        }
        return false;
    }

    /**
     * 验证邮箱
     */
    public static Boolean isEmail(final String email) {
        // Local part of letters, digits, underscore, hyphen or dot; domain either an opening of
        // three bracketed numeric groups or dotted labels, ending in 2–4 letters or 1–3 digits.
        return email
                .matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]"
                        + "{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]"
                        + "{2,4}|[0-9]{1,3})$");
    }


    /**
     * 是否为网络链接
     */
    public static boolean isHttpUri(String filePath) {
        if (isEmpty(filePath)) {
            return false;
        }
        // The scheme may occur anywhere in the string, not only at the start.
        return (filePath.contains("http://") || filePath.contains("https://"));
    }

    /**
     * 获取文件后缀名
     */
    public static String getFileSuffix(String fileName) {
        if (!isEmpty(fileName) && fileName.contains(".")) {
            // Uses the last dot and keeps it: "a.tar.gz" gives ".gz"; a name without a dot gives
            // null.
            return fileName.substring(fileName.lastIndexOf("."));
        }
        return null;
    }

    /**
     * List 转 String--根据分隔符来分隔
     *
     * @param list
     * @return 多个<br>
     * 逗号分割（第一项前面不分割）<br>
     * 如：111,222,333
     */
    public static String arrayToString(List list) {
        String str = "";
        for (Object mlist : list) {
            if (mlist == null) {
                continue;
            }
            // Each element gets a leading comma, and the first comma is cut off below: [1, null,
            // 2] gives "1,2"; an empty or all-null list gives "".
            str += "," + mlist.toString();
        }
        if (str.length() > 0) {
            return str.substring(1);
        }
        return str;
    }

    //将中英文混合试字符串转换为数组
    public static ArrayList<String> StringToArray(String s) {
        ArrayList<String> strArrayList = new ArrayList<String>();
        if(!StringUtil.isEmpty(s)) {
            // Splits into UTF-16 chars, one entry per character of the basic plane; blank or
            // "null" input gives an empty list.
            char[] charArray = s.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                strArrayList.add(String.valueOf(charArray[i]));
            }
        }
        return strArrayList;
    }

    /**
     * List 转 String--按英文字典顺序排序后直接拼接（无分隔符）
     *
     * @param list
     * @return 拼接后的字符串
     */
    public static String arrayToStringNo(List list) {
        final Collator cmp = Collator.getInstance(Locale.ENGLISH);
        String str = "";
        // Sorts the caller's list in place with nulls last; Collator.compare(Object, Object) casts
        // to String, so non-null elements have to be Strings.
        Collections.sort(list, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                if (a == null) {
                    return b == null ? 0 : 1;
                }
                if (b == null) {
                    return -1;
                }
                return cmp.compare(a, b);
            }
        });
        for (Object mlist : list) {
            if (mlist == null) {
                continue;
            }
            str += mlist.toString();
        }
        if (str.length() > 0) {
            return str.substring(0);
        }
        return str;
    }

    public static boolean isVerificationCodeRight(String code) {
        // isNumeric allows digits only, so this means exactly six digits, e.g. "012345".
        if (isNumeric(code) && code.length() == 6) {
            return true;
        }
        return false;
    }

    public static boolean isPasswordRight(String strNumber) {
        return Pattern.matches(
                "^[a-zA-Z0-9`¬!\"£$%^*()~=#;':,./?/*-_+]{6,12}$", strNumber);
    }

    /**
     * 转换字符串为type类型 例:0.00
     *
     * @param strNumber
     * @return 0.00
     */
    public static String getBigDecimal(String strNumber) {
        return getBigDecimal(strNumber, "0.00");
    }

    public static double getTwoDecimal(double value) { //保留两位小数
        // Locale.US fixes '.' as the separator so Double.valueOf can parse the result back:
        // 3.14159 becomes 3.14.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(value));
    }

    /**
     * 转换字符串为type类型
     *
     * @param strNumber
     * @return type
     */
    public static String getBigDecimal(String strNumber, String type) {
        // Null gives "", an empty string gives an error text, zero or "NaN" return the pattern
        // itself, and anything else is formatted with it: ("3.14159", "0.00") gives "3.14";
        // non-numeric text throws NumberFormatException from parseDouble.
        if (strNumber != null) {
            if (strNumber.equals("")) {
                type = "数据有误";
            } else {
                if (Double.parseDouble(strNumber) == 0
                        || strNumber.equals("NaN")) {
                } else {
                    BigDecimal bigDecimal = new BigDecimal(strNumber);
                    DecimalFormat decimalFormat = new DecimalFormat(type);
                    type = decimalFormat.format(bigDecimal);
                }
            }
        } else {
            type = "";
        }
        return type;
    }


    /**
     * 验证身份证号是否符合规则
     *
     * @param idCard 身份证号
     */
    public static boolean isIdCard(String idCard) {
        // 15 digits, or 17 digits followed by a digit or X; upper-casing lets a lowercase x pass.
        // No check digit is verified.
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        String s = idCard.toUpperCase();
        if (s.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断字符串是否为空
     *
     * @param value
     * @return true:空 false：非空
     */
    public static boolean isEmpty(String value) {
        // Only ' ' is removed, so a string of tabs is not empty, while "null" in any case is.
        if (value == null || value.length() == 0
                || value.replaceAll(" ", "").length() == 0
                || value.toLowerCase().equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * 获取点之前的数
     */
    public static String getBeforePoint(String value) {
        if (StringUtil.isEmpty(value)) {
            return value;
        }
        // Floors before truncating, so "-2.5" gives "-3"; blank input is returned unchanged.
        return "" + (int) Math.floor(Double.parseDouble(value));
    }

    /**
     * <strong>去掉字符串末尾的逗号</strong><br />
     * 一般用于数据的整合工作
     */
    public static String removeLastIndexComma(String source) {
        return removeLastIndexComma(source, ",");
    }

    /**
     * <strong>去掉末尾最后一次出现的分隔符</strong><br />
     * 一般用于各集合的整合工作
     *
     * @param source
     * @param regex
     *            分隔符
     * @return 目标字符串
     */
    public static String removeLastIndexComma(String source, String regex) {
        String target = "";
        int commaIndex = source.lastIndexOf(regex);
        target += source;

        // Strips only when the separator ends the string and is not at index 0: "a,b," gives
        // "a,b", while "," and "a,b" stay as they are.
        if (commaIndex > 0 && target.length() > 0
                && commaIndex == target.length() - regex.length()) { // 过滤掉最后的逗号
            target = target.substring(0, commaIndex);
        }

        return target;
    }

    public static String getAssetString(String fileName, Context ctx) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(ctx.getAssets().open(fileName)));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                // Every line, the last one included, ends with '\n'; on an IOException the reader
                // is still closed and "" is returned.
                result.append(line).append("\n");
            }
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static String toDBC(String input) {
        /*
         * 全角空格的值，它没有遵从与ASCII的相对偏移，必须单独处理，半角是32
         */
        /* 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248 */
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // E.g. full-width 'Ａ' (65313) minus 65248 gives 'A' (65).
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 手机号中间四位是星号显示
     *
     * @param phone 手机号
     * @return 隐藏后的手机号
     */
    public static String hidePhoneNum(String phone) {
        // Replaces every run of 11 digits: "13812345678" gives "138****5678".
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 货币转换 格式：0.00
     */
    public static String getFormatMoney(String td) {
        if (StringUtil.isEmpty(td)) {
            td = "0.00";
            return td;
        }
        try {
            // "1234.5" formats to "1,234.5" and gets one '0'; "1234" has no decimal part and gets
            // ".00". If parsing fails, the input is returned as given.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##");
            td = decimalFormat.format(Double.parseDouble(td));
            String[] strs_td = td.split("\\.");
            if (strs_td.length > 1) {
                if (strs_td[1].length() < 1) {
                    td += "0";// 小数部分为空时在后面补0
                } else if (strs_td[1].length() < 2) {
                    td += "0";// 只保留一位小数,在后面加0凑成两位小数
                }

            } else {
                td += ".00";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return td;
    }

    /**
     * 判断是不是一个数字
     *
     * @param str
     * @return 是数字为true.否则false
     */
    public static boolean isNumeric(String str) {
        // '*' lets the empty string match, so "" counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*"); // 正则表达式
        Matcher isNum = pattern.matcher(str); // matcher是全匹配

        if (!isNum.matches()) { // 不是数字
            return false;
        }

        return true;
    }

    //判断是否只含有英文字母
    public static boolean isContainsEnglish(String goodsname) {
        String regex_goodname = "^[A-Za-z]+$";
        Pattern patternOfgoodname = Pattern.compile(regex_goodname);
        // Input is trimmed and the pattern is anchored at both ends, so find succeeds only when
        // the whole trimmed text matches.
        Matcher m = patternOfgoodname.matcher(goodsname.trim());
        return m.find();
    }

    //判断是否只含有数字
    public static boolean isContainsNumber(String phoneNumber) {
        String regex_goodname = "^[0-9]+$";
        Pattern patternOfgoodname = Pattern.compile(regex_goodname);
        Matcher m = patternOfgoodname.matcher(phoneNumber.trim());
        return m.find();
    }

    //判断是否只含有数字和英文
    public static boolean isContainsNumberAndEnglish(String phoneNumber) {
        String regex_goodname = "^[A-Za-z0-9]+$";
        Pattern patternOfgoodname = Pattern.compile(regex_goodname);
        Matcher m = patternOfgoodname.matcher(phoneNumber.trim());
        return m.find();
    }

    //判断是否只含有中文
    public static boolean isContainsChinese(String goodsname) {
        // '*' lets an empty or all-space string pass; the range covers the basic CJK ideograph
        // block.
        String regex_goodname = "^[\\u4e00-\\u9fa5]*$";
        Pattern patternOfgoodname = Pattern.compile(regex_goodname);
        Matcher m = patternOfgoodname.matcher(goodsname.trim());

        return m.find();
    }

    //判断是否为http://开头的网址
    public static boolean isContainsWebUrl(String goodsname) {
        String regex_goodname = "^http\\:\\/\\/.+$";
        Pattern patternOfgoodname = Pattern.compile(regex_goodname);
        Matcher m = patternOfgoodname.matcher(goodsname.trim());
        return m.find();
    }


}
