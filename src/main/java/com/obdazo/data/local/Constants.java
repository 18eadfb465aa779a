/*
 * Holds the app's shared constants: server addresses, numeric and string type codes, message and
 * transaction codes, and named string keys. Most fields are compile-time constants, which the Java
 * compiler copies into every class that uses them, so a changed value only reaches a caller once
 * that caller is recompiled. The three addresses read from system properties and the Integer
 * fields are different: they are set once, when Constants is first initialised. The class has no
 * behaviour beyond these static fields.
 */
package com.obdazo.data.local;

public class Constants {
    /**
     * This is a literal, so unlike the three property-backed addresses below it cannot be
     * redirected at run time, and it is inlined into each class that reads it.
     */
    public static final String TEST_URL = "http://192.168.22.247:8002/gxappServer";
    /**
     * This is fixed at compile time. Only PORTAL_URL, FILE_URL and UPDATE_URL can be overridden by
     * a system property.
     */
    public static final String LOGIN_URL = "http://app.example/";
    public static final String SP_KEY_USER_PERMISSION = "userPermission";
    /**
     * 固定地址：门户、合同附件和网页、版本检查；系统属性可指向别的服务器（如本机的替身服务器）
     */
    public static final String PORTAL_URL = System.getProperty("obdazo.portal", "http://portal.example/");
    /**
     * Like PORTAL_URL, this is read once when Constants is initialised. System.getProperty returns
     * the default when the property is unset. A property set after the class has loaded does not
     * change the value.
     */
    public static final String FILE_URL = System.getProperty("obdazo.files", "http://203.0.113.10:90");
    /**
     * UPDATE_URL is the overridable address, but CHECK_UPDATE_URL further down is a fixed literal,
     * so redirecting this property does not move that one.
     */
    public static final String UPDATE_URL = System.getProperty("obdazo.update", "http://update.example");

    /**
     * Because this is a false compile-time constant, any block in a caller guarded by if
     * (LOG_SWITCH) is dropped at compile time. Setting it to true only takes effect after those
     * callers are recompiled.
     */
    public static final boolean LOG_SWITCH = false;

    /**
     * These job type codes cover every value from 1 to 14 except 6, and each appears once. They
     * are declared out of numeric order, and because each is distinct a switch can use all of them
     * as case labels.
     */
    public static final int TYPE_OTHER = 7;
    public static final int TYPE_INSTALL = 1;
    public static final int TYPE_UNINSTALL = 2;
    public static final int TYPE_REPAIR = 3;
    public static final int TYPE_OUT_POLICE = 4;
    public static final int TYPE_INSPECTION = 5;
    public static final int TYPE_SELL = 8;
    public static final int TYPE_CUSTOMER_SERVICE = 12;
    public static final int TYPE_BUSINESS = 11;
    public static final int TYPE_TECHNICAL_SUPPORT = 10;
    public static final int TYPE_FINANCE = 14;
    public static final int TYPE_QUALITY_INSPECTION = 13;
    public static final int TYPE_RENEWAL_FEE =9;

    public static final String REGISTER_PRIVACY = "register_privacy";

    /**
     * These are Integer objects, not compile-time constants, so they are set when Constants is
     * initialised. All their values lie between -128 and 127, the range in which Integer.valueOf
     * and autoboxing hand back cached instances.
     */
    public static final Integer PAGE_SIZE = 20;
    public static final Integer MAX_SELECT = 9;
    public static final Integer JOB_WAIT_DEAL = Integer.valueOf(1);
    /**
     * This takes its value from MAX_SELECT, so it is 9, and it changes whenever MAX_SELECT changes
     * even though the two names are unrelated.
     */
    public static final Integer JOB_HISTORY = Constants.MAX_SELECT;
    public static final Integer JOB_INSPECTION_COMPLETE = Integer.valueOf(4);
    /**
     * Because this is a long, any expression that combines it with int values is evaluated in long
     * arithmetic.
     */
    public static final long DELAY_TIME = 2000;

    /**
     * Message type values 0 to 4 are each used once. ONLINE_STATE (2) is declared after
     * ONE_KEY_TEST (3), so the declaration order is not the numeric order.
     */
    public static final int MSG_TYPE_NEW_ORDER = 0; //新派单
    public static final int MSG_TYPE_RECEIVE_ORDER = 1;//工单被接单
    public static final int MSG_TYPE_ONE_KEY_TEST = 3; //一键检测设备
    public static final int MSG_TYPE_ONLINE_STATE = 2; //设备在离线状态
    public static final int MSG_TYPE_DISTANCE = 4; //超距离预警

    /**
     * Transaction codes are Strings, not ints, so they have to be compared with equals. The six
     * values run consecutively from 101 to 106.
     */
    public static final String TRANSACTION_TYPE_INSTALL = "101";
    public static final String TRANSACTION_TYPE_UNINSTALL = "102";
    public static final String TRANSACTION_TYPE_REPAIR = "103";
    public static final String TRANSACTION_TYPE_ALARM = "104";
    public static final String TRANSACTION_TYPE_CHECK = "105";
    public static final String TRANSACTION_TYPE_CLAIM = "106";

    public static final String APP_TAG = "com.obdazo.gxpt";
    public static final String SP_NAME = "gxsaas";
    public static final String SP_TEMP_MSG = "msgTemp";

    public static final String SP_USERINFO = "userInfo";
    public static final String SP_KEY_BUSINESS_UNIT = "businessUnit";
    public static final String SP_KEY_COMPANY_NAME = "spCompanyName";
    public static final String SP_KEY_COMPANY_URL = "spCompanyUrl";
    public static final String SP_KEY_USER_NAME = "userName";
    public static final String SP_KEY_USER_ACCOUNT = "spUserAccount";
    public static final String SP_KEY_PASSWORD = "spPassword";
    public static final String SP_KEY_COMPANY_ID = "spCompanyId";
    public static final String SP_KEY_USER_ID = "userId";
    public static final String SP_KEY_SIGN_TIME = "signTime";
    public static final String SP_KEY_SIGN_POSITION = "signPosition";
    public static final String SP_KEY_SIGN_REMARK = "signRemark";
    public static final String SP_KEY_SIGN_ID = "signId";
    public static final String SP_KEY_DEPT_STATE = "deptState";
    public static final String SP_KEY_PHONE = "spPhone";
    public static final String SP_KEY_SERVICE_MSG_ID = "serviceMsgId";

    /**
     * Several key strings here have the same text as FLAG_ keys below: orderId, latitude,
     * longitude, userName, businessUnit and signId. They are separate constants, so editing one
     * leaves its twin unchanged.
     */
    public static final String SP_KEY_ORDER_ID = "orderId";
    public static final String SP_KEY_LATITUDE = "latitude";
    public static final String SP_KEY_LONGITUDE = "longitude";
    public static final String SP_KEY_AUTO_LOGIN = "spAutoLogin";

    public static final String SP_KEY_SERVICE_MSG = "serviceMsg";
    public static final String SP_KEY_BASE_MSG = "baseMsg";

    public static final String FLAG_TAG = "tag";
    public static final String FLAG_STATUS = "status";
    public static final String FLAG_COMPANY_ID = "companyId";
    public static final String FLAG_ID = "id";
    public static final String FLAG_SPECIAL = "special";

    public static final String FLAG_USER_TYPE = "userType";
    public static final String FLAG_JOB_TYPE = "type";
    public static final String FLAG_IMEI_NUM = "imei";
    public static final String FLAG_POSITION = "position";
    /**
     * These two ints are values rather than keys, unlike the FLAG_POSITION string just above them.
     */
    public static final int FLAG_POSITION_SITE_SURVEY = 0;
    public static final int FLAG_POSITION_FILE_INFO = 1;

    public static final String FLAG_BUSINESS_UNIT = "businessUnit";
    public static final String FLAG_INSTALL_SERVICE_MSG = "installServiceMsg";
    public static final String FLAG_INSTALL_BASE_MSG = "installBaseMsg";
    public static final String FLAG_IMAGE_DATA = "imageData";
    public static final String FLAG_CUSTOMER_ID = "customerId";
    public static final String FLAG_PHOTO_DATA = "photoData";
    public static final String FLAG_ORDER_ID = "orderId";
    public static final String FLAG_AREA_ID = "areaId";
    public static final String FLAG_USER_NAME = "userName";
    public static final String FLAG_SERVICE_NAME = "serviceName";
    public static final String FLAG_BANK_ID = "bankId";
    public static final String FLAG_JOB_INFO = "jobInfo";
    public static final String FLAG_DISTANCE = "distance";
    public static final String FLAG_SIZE = "size";
    public static final String FLAG_LATITUDE = "latitude";
    public static final String FLAG_LONGITUDE = "longitude";
    public static final String FLAG_UNIT = "unit";
    public static final String FLAG_BILL_ID = "billId";
    public static final String FLAG_INVOICE_RECORD_ID = "invoiceRecordId";
    public static final String FLAG_URL = "url";

    public static final String FLAG_CONTRACT_NUM = "contractNum";
    public static final String FLAG_CONTRACT_ID = "contractId";
    public static final String FLAG_SERVICE_ID = "serviceId";
    public static final String FLAG_TOTAL_AMOUNT = "totalAmount";
    public static final String FLAG_UNCOLLECTED_AMOUNT = "uncollectedAmount";
    public static final String FLAG_AMOUNT_RECEIVED = "amountReceived";
    public static final String FLAG_PAYMENT_METHOD = "paymentMethod";
    public static final String FLAG_ORDER_TYPE = "orderType";
    public static final String FLAG_AMOUNT = "amount";
    public static final String FLAG_INVOICE_ID = "invoiceId";
    public static final String FLAG_USER_NUM = "userNum";
    public static final String FLAG_SITE_ID = "siteId";
    public static final String FLAG_CHARGE_ID = "chargeId";
    public static final String FLAG_START_DATE = "startDate";
    public static final String FLAG_END_DATE = "endDate";
    public static final String FLAG_PRODUCT_ID = "productId";
    public static final String FLAG_PRODUCT_NAME = "productName";
    public static final String FLAG_INSTALL_PROGRESS_BEAN = "progressBean";
    public static final String FLAG_INSTALL_TYPE = "installType";
    public static final String FLAG_REPORT_TYPE = "reportType";
    public static final String FLAG_DEVICE_DETAIL = "deveceDetail";
    public static final String FLAG_REVIEW_TYPE = "reviewType";
    public static final String FLAG_IMAGE_TYPE = "imageType";
    public static final String FLAG_IMAGE_POSITION = "imagePosition";
    public static final String FLAG_TIME = "time";
    public static final String FLAG_TEST_ID = "testId";
    public static final String FLAG_DEVICE_ID = "deviceId";
    public static final String FLAG_PHONE_NUM = "phoneNum";
    public static final String FLAG_BUNDLE = "bundle";
    public static final String FLAG_BEAN = "bean";
    public static final String FLAG_SIGN_ID = "signId";
    public static final String FLAG_DEPARTMENT = "dept";
    public static final String FLAG_SOURCE = "source";

    public static final String SALT = "YOUR_SALT";
    /**
     * This is held as a String, so a code must be compared with equals against it, and an int 200
     * would never match it.
     */
    public static final String REQUEST_SUCCESS = "200";

    /**
     * Review types are the ints 0 to 3, while the INSTALL_TYPE codes below are the strings "0" to
     * "8". Numbers that look the same in the two groups do not compare equal across the two types.
     */
    public static final int INSTALL_REVIEW_TYPE_NEW = 0;
    public static final int INSTALL_REVIEW_TYPE_ELDER = 1;
    public static final int INSTALL_REVIEW_TYPE_NUM = 2;
    public static final int INSTALL_REVIEW_TYPE_EXCESS = 3;

    public static final int ORDER_TYPE_DISPATCH = 0;
    public static final int ORDER_TYPE_NEW = 1;
    public static final int ORDER_TYPE_ELDER = 2;
    /**
     * This has the same value 1 as ORDER_TYPE_NEW, so comparing a number against these constants
     * cannot tell the two apart, and one switch statement cannot list both as case labels.
     */
    public static final int ORDER_TYPE_CANCEL = 1;

    public static final String INSTALL_TYPE_APPLICATION = "0";
    public static final String INSTALL_TYPE_ELDER_APPLICATION = "1";
    public static final String INSTALL_TYPE_REVIEW = "2";
    public static final String INSTALL_TYPE_ELDER_REVIEW = "3";
    public static final String INSTALL_TYPE_EXCESS = "4";
    public static final String INSTALL_TYPE_REVIEW_NUM = "5";
    public static final String INSTALL_TYPE_DISPATCH = "6";
    public static final String INSTALL_TYPE_CONSTRUCTION = "7";
    public static final String INSTALL_TYPE_PROCESS = "8";

    public static final String FLAG_USER_ID = "usedId";
    public static final String CHECK_UPDATE_URL = "http://app.example/api/app/checkVersion";
    /**
     * Image types are the ints 0 to 3, each used once.
     */
    public static final int IMAGE_TYPE_INSTALL = 0;
    public static final int IMAGE_TYPE_BUSINESS_REVIEW = 1;
    public static final int IMAGE_TYPE_CONSTRUCTION = 2;
    public static final int IMAGE_TYPE_CENTER_REVIEW = 3;

    /**
     * Sign-in and sign-out codes are Strings, so they are compared with equals, not ==.
     */
    public static final String FLAG_SIGN_IN = "501";
    public static final String FLAG_SIGN_OUT = "502";

    /**
     * Claim review codes (2, 3, 6) and list codes (0, 1, 7, 8) have gaps between them, so they
     * cannot serve as consecutive array indexes.
     */
    public static final int CLAIM_REVIEW_TYPE_BUSINESS = 2;
    public static final int CLAIM_REVIEW_TYPE_PAY = 3;
    public static final int CLAIM_REVIEW_TYPE_CEO = 6;

    public static final int CLAIM_LIST_TYPE_RECEIVE = 0;
    public static final int CLAIM_LIST_TYPE_COMMIT = 1;
    public static final int CLAIM_LIST_TYPE_PROGRESS = 7;
    public static final int CLAIM_LIST_TYPE_HISTORY  = 8;
}
