/*
 * Holds the server base addresses and the relative endpoint paths as string constants. Callers
 * pass a base and a path separately to request helpers, as the models' getDataFromServer(baiscURL,
 * url, ...) calls to HttpUtil.postRequestData do. Each path begins with a slash and carries no
 * host of its own.
 */
package com.dranemex.ynggfw.application;

/**
 * Only static final fields; nothing here needs an instance or changes at run time.
 */
public class Constant {
    //基础接口
    public static final String BASE_URL = "https://203.0.113.15";
    /**
     * A second base address; which path goes with which base is chosen at each call site, not
     * here.
     */
    public static final String BASE_TRANSACTION_NOTICE = "https://www.transaction-notice.example";

    /**
     * A relative path with no comment of its own; like the rest, it is appended to whichever base
     * the caller supplies.
     */
    public static final String NOTICE = "/ynggfwpt-api-web/trainNotice/policyLawList";
    //办事指南
    public static final String WORK = "/ynggfwpt-api-web/workInformation/policyLawList";
    //交易公告
    public static final String TRANSACTION = "/ynggfwpt-api-web/transactionInformation/policyLawList";
    //登录接口
    public static final String USER_LOGIN = "/ynggfwpt-api-web/sysUser/login";
    //注册接口
    public static final String USER_REGISTER = "/ynggfwpt-api-web/sysUser/registerUser";
    //收藏接口
    public static final String USER_COLLECTION = "/ynggfwpt-api-web/transactionInformation/collection";
    //收藏列表接口
    public static final String USER_COLLECTIONLIST = "/ynggfwpt-api-web/transactionInformation/collectionList";
    //浏览记录接口
    public static final String USER_HISTORY = "/ynggfwpt-api-web/transactionInformation/history";
    //浏览记录列表
    public static final String USER_HISTORYLIST = "/ynggfwpt-api-web/transactionInformation/historyList";
    //忘记密码--获取短信验证码接口
    public static final String GET_SMSCODE = "/ynggfwpt-api-web/sysUser/getSMSCode";
    //忘记密码--验证验证码接口
    public static final String FORGET_PASSWORD = "/ynggfwpt-api-web/sysUser/resetPassword";
    //首页交易统计
    public static final String EVERYDAYNUM = "/ynggfwpt-api-web/transactionInformation/everyDayNum";

    /**
     * Unlike the other paths, this one does not share the common web prefix used by the rest, and
     * it ends in .action.
     */
    public static final String LEAVE_CAUSE_LIST = "/work_plan/api_mobile_appVacation!addOnePre.action";
    //政务公开  政策法规
    public static final String POLITICSOPEN_ZCFG = "/ynggfwpt-api-web/governmentPublic/policyLawList";
    //政务公开  政策解读
    public static final String POLITICSOPEN_ZCJD = "/ynggfwpt-api-web/governmentPublic/policyExplainList";
    //政务公开  执法文件
    public static final String POLITICSOPEN_ZFWJ = "/ynggfwpt-api-web/governmentPublic/policyFileList";
    //政务公开  专业词典
    public static final String POLITICSOPEN_ZYCD = "/ynggfwpt-api-web/governmentPublic/professionalDictList";
    //政务公开  评标办法
    public static final String POLITICSOPEN_PBBF = "/ynggfwpt-api-web/governmentPublic/bidEvaluationMethodList";
    //政务公开  示范文本
    public static final String POLITICSOPEN_SFWB = "/ynggfwpt-api-web/governmentPublic/demonstrationDocList";
    //政务公开  工作通报
    public static final String POLITICSOPEN_GZTB = "/ynggfwpt-api-web/governmentPublic/policyWorkList";

}
