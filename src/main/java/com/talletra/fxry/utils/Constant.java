/*
 * Holds the app's fixed strings: server endpoint URLs built on one base address, lowercase key
 * names such as "token" or "page_index", and a key string. All are static finals, so every value
 * is fixed once the class has loaded.
 */
package com.talletra.fxry.utils;

/**
 * 关于各种常量的定义类
 */
public class Constant {
    
    /**
     * The base address comes from the "fxry.host" system property when it is set, and from the
     * built-in default otherwise. It is read once, when the class initializes, so setting the
     * property later has no effect on HOST or on any URL below.
     */
    public static final String HOST = System.getProperty("fxry.host", "http://203.0.113.10:20000/sfsjapp/api/v1");

    /**
     * Each endpoint is HOST plus a path ending in ".zl". With the default HOST, this gives the
     * default base followed by "/login_fx.zl". The concatenation runs during class initialization,
     * after HOST is assigned, because HOST is declared above these fields.
     */
    public static final String   LOGIN_FX  =  HOST + "/login_fx.zl";
    public static final String   NOTICE_LIST_FX  =  HOST + "/notice_list_fx.zl";
    public static final String   NOTICE_DETAIL_FX  =  HOST + "/notice_detail_fx.zl"; 
    public static final String   RCPERSON_LIST =  HOST + "/rcperson_list.zl";
    public static final String   UPLOAD_LOC_FX  =  HOST + "/addapplocation_data.zl";
    public static final String   LOC_FX = HOST + "/getappvalue_fx.zl";
    public static final String ACTIVITY_LIST_FX = HOST +"/activity_list_fx.zl";
    public static final String GETAPPVERSION = HOST +"/getappversion.zl";
    public static final String RCPERSON_DETAIL = HOST +"/rcperson_detail.zl";
    public static final String APPACCOUNT_UPDATEPASSWORD = HOST +"/appaccount_updatepassword.zl";
    public static final String APPACCOUNT_EXIT = HOST +"/appaccount_exit.zl";
    public static final String RCGROUP_LIST = HOST +"/rcgroup_list.zl";
    public static final String PJGPS_NEW_DATA = HOST +"/pjgps_new_data.zl";
    public static final String PJGPS_LIST = HOST +"/pjgps_list.zl";
    public static final String ACTIVITY_DETAIL = HOST +"/activity_detail.zl";
    public static final String ACTIVITY_SING_UP = HOST +"/activity_sing_up.zl";

    /**
     * The URLs in this group also use the HOST prefix. The path strings do not always match the
     * constant names, for example PERSONRCEDUCEN_DETAIL maps to
     * "/apppersonrceducendetail_list.zl". Read the string, not the name, when matching a server
     * path.
     */
    public static final String RCAWPUN_LIST = HOST +"/rcawpun_list.zl";
    public static final String RCEDUCEN_LIST = HOST +"/rceducen_list.zl";
    public static final String RCEDUPUBWORK_LIST =HOST +"/rcedupubwork_list.zl";
    public static final String PERSONRCEDUCEN_LIST = HOST +"/apppersonRceducen_list.zl";
    public static final String PERSONRCEDUPUBWORK_LIST = HOST +"/apppersonrcedupubwork_list.zl";
    public static final String PERSONRCAWPUN_LIST = HOST +"/personrcawpun_list.zl";
    public static final String PERSONRCAWPUN_DETAIL = HOST +"/personrcawpun_detail.zl";
    public static final String PERSONRCEDUCEN_DETAIL = HOST +"/apppersonrceducendetail_list.zl";
    public static final String PERSONRCEDUPUBWORK_DETAIL = HOST +"/apppersonrcedupubworkdetail_list.zl";
    public static final String RCCROSSAREA_LIST = HOST +"/personrccrossarea_list.zl";
    public static final String RCCROSSAREA_DETAIL = HOST +"/rccrossarea_detail.zl";
    /**
     * ADDRCCROSSAREA, ADDRCEDUCEN and ADDRCEDUPUBWORK end the URL list. A new endpoint should
     * follow the same HOST + "/name.zl" pattern so that it picks up an overridden host.
     */
    public static final String ADDRCCROSSAREA = HOST +"/addrccrossarea.zl";
    public static final String ADDRCEDUCEN = HOST +"/addrceducen.zl";
    public static final String ADDRCEDUPUBWORK = HOST +"/addrcedupubwork.zl";




    // String类型
    public static final String KEY_APP_ID = "appid"; //应用类别编号
    /**
     * The KEY_ constants are plain literal names with no HOST prefix. Changing one changes the key
     * name everywhere it is referenced, so it must still match what the other side expects.
     */
    public static final String KEY_TOKEN  = "token"; 
    public static final String KEY_NOTICE_ID  = "notice_id";
    public static final String KEY_PAGE_INDEX  = "page_index";
    public static final String KEY_PAGE_SIZE   = "page_size";
    public static final String KEY_PERSON_NAME = "person_name";
    public static final String KEY_RCCROSSAREAID = "rccrossareaid";
    public static final String KEY_PERSON_ID   = "person_id";
    public static final String KEY_UNIT_CODE   = "unit_code";
    public static final String KEY_LATITUDE    = "latitude";
    public static final String KEY_LONGITUDE   = "longitude";
    public static final String KEY_LOGIN_NAME  = "login_name";
    public static final String KEY_LOGIN_PASSWORD  = "login_password";
    public static final String KEY_LOCATIONTIME = "locationtime";
    public static final String KEY_APP_KEY = "appkey";
    public static final String KEY_NEWPASSWORD = "newpassword";
    public static final String KEY_RCCROSSEXPLAIN = "crossexplain";

    /**
     * Two constants here differ only slightly: KEY_RCCROSSAREAID is "rccrossareaid" and
     * KEY_CROSSAREAID is "crossareaid". Each value has to be chosen by its exact string.
     */
    public static final String KEY_ACTIVITY_ID = "activity_id";
    public static final String KEY_PRIZE_RESULT = "prize_result";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_OPUSERID = "opuserid";// 当前登录用户的编号

    public static final String KEY_PERSONTYPE = "persontype"; // 人员类别

    public static final String KEY_YEAR = "year";
    public static final String KEY_MONTH = "month";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_CROSSAREAID = "crossareaid";
    /**
     * The last key, "rcawpunid", is followed by appKey. Unlike the other constants, appKey is a
     * plain literal that uses lowercase camel-case naming.
     */
    public static final String KEY_RCAWPUNID = "rcawpunid";


    //App 签名KEY
    public final static String appKey = "rcpersonseting";
}
