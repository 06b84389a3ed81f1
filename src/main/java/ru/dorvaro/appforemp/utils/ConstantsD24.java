/*
 * Integer request codes shared by screens that start one another for a result and match the reply;
 * each value is distinct, grouped in the 100s, 200s and 300s.
 */
package ru.dorvaro.appforemp.utils;

public class ConstantsD24 {
    public static final int REQ_CODE_REQUEST_INFO_FINISH = 100;
    public static final int REQ_CODE_REQUEST_SEARCH_FINISH = 101;
    public static final int REQ_CODE_REQUEST_ADD_FINISH = 102;
    public static final int REQ_CODE_OI_ADD_FINISH = 103;
    public static final int REQ_CODE_OI_SEARCH_FINISH = 200;
    public static final int REQ_CODE_OI_INFO_FINISH = 201;
    public static final int REQ_CODE_CONTACT_SEARCH_FINISH = 300;
    public static final int REQ_CODE_METER_SEARCH_FINISH = 301;
}
