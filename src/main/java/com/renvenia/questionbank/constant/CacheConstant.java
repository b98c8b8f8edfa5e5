/*
 * Groups four string values as compile-time constants, which the compiler inlines into every class
 * that reads them.
 */
package com.renvenia.questionbank.constant;

public class CacheConstant {


    public static final String UPDATE_ID = "update";


    public static final String BOOTIMG_ID = "bootimg_id";


    public static final String VERSION_NAME = "version_name";


    public static final String AREA_UPDATE_TIME = "area_update_time";
}
