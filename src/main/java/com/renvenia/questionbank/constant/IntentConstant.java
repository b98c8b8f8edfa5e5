/*
 * Defines only public static final String literals, which the compiler copies into every class
 * that reads them, so a changed value takes effect only once those classes are recompiled. The
 * values are not all distinct: COURSE_COLLECT_LIST and CLASS_COLLECT hold the same string, so a
 * String equal to one also equals the other, and a switch listing both as case labels fails to
 * compile with a duplicate label. Constants sharing a Chinese description, such as
 * SHIPPING_ADDRESS_MOREN and MOREN_SHIPPING_ADDRESS, can still hold different strings and are not
 * interchangeable.
 */
package com.renvenia.questionbank.constant;

/**
 * Any comparison with String.equals is case-sensitive, so suffix casing must be kept as written:
 * COURSE_DETAIL ends in "_OBJ2" while QUESTION_INDEX ends in "_obj2", and the two spellings never
 * compare equal.
 */
public class IntentConstant {


    /**
     * 短信
     */
    public static final String SNED_CODE = "getcode";

    /**
     * 注册
     */
    public static final String USER_REGISTER = "zhuce";

    /**
     * 登录
     */
    public static final String USER_LOGIN = "login";


    /**
     * 获取用户属于哪个阶段
     */
    public static final String QUESTION_STATUS = "get_user_status";


    /**
     * 选择用户状态
     */
    public static final String CHOOSE_QUESTION = "choose_user_status";

    /**
     * 检查app版本更新
     */
    public static final String APP_VIESION = "get_app_version";


    /**
     * 检查课程是否已经购买或免费
     */
    public static final String GET_CLASS_PUBLIC_STATUS = "get_class_public_status";


    /**
     * 个人中心
     */
    public static final String USER_INFO = "gerenxinxi_index";


    /**
     * 个人信息修改
     */
    public static final String USER_INFO_UPDATE = "gerenxinxi_xiugai";

    /**
     * 我的信息
     */
    public static final String MY_INFO = "my_info";

    /**
     * 用户留言
     */
    public static final String USER_MESSAGE = "liuyan";

    /**
     * S1资料
     */
    public static final String S1_INFO = "get_public_s1";


    /**
     * 三乘三课程分组
     */
    public static final String THREE_COURSE = "get_three_class";

    /**
     * 资讯详情
     */
    public static final String CONSULT_INFO = "zixun_detils";

    /**
     * 资讯列表
     */
    public static final String CONSULT_LIST = "zixun_list";

    /**
     * 首页轮播图
     */
    public static final String BANNER_INFO = "banner_and_zixun";

    /**
     * 更多课程
     */
    public static final String MORE_HOME_COURSE = "more_remenkecheng";

    /**
     * s2资料
     */
    public static final String S2_INFO = "get_public_s2";

    /**
     * 题库主页
     */
    public static final String QUESTION_INDEX = "question_index_obj2";

    /**
     * 进入顺序做题
     */
    public static final String QUESTION_INDEX_LIST = "question_list";

    /**
     * 进入未完成顺序做题
     */
    public static final String QUESTION_INDEX_WEIWANCHENG_LIST = "question_list_weiwancheng";

    /**
     * 掌上课堂课程详细信息
     */
    public static final String COURSE_DETAIL = "class_xiangqing_OBJ2";

    /**
     * 课程购买列表
     */
    public static final String MY_COURSE_BUY_LIST = "class_goumai";

    /**
     * 获取题库下单金额
     */
    public static final String QUESTION_MONEY = "tiku_order_money";


    /**
     * 生成题库订单号
     */
    public static final String QUESTION_ORDER_NUM = "tiku_order";


    /**
     * amp支付后查询订单更改是否支付状态
     * class_order_OBJ2
     */
    public static final String COURSE_ORDER_NUM = "class_order_OBJ2";


    /**
     * amp支付后查询订单更改是否支付状态
     */
    public static final String BOOK_ORDER_NUM = "Book_order";
    /**
     * The descriptions of BOOK_ORDER_NUM, COURSE_ORDER_NUM and COURSE_ORDER_NUM2 repeat the same
     * text, yet these four values, this one included, all differ, so pick the constant by its
     * exact value.
     */
    public static final String BOOK_ORDER_NUM2 = "Book_daifukuan_order";

    /**
     * amp支付后查询订单更改是否支付状态
     */
    public static final String COURSE_ORDER_NUM2 = "class_daifukuan_order_OBJ2";

    /**
     * 课程获取订单金额
     */
    public static final String COURSE_MONEY = "class_order_money_OBJ2";

    /**
     * 我收藏的
     */
    public static final String MY_COLLECT = "wode_shoucang";

    /**
     * 我收藏的题目数量
     */
    public static final String MY_COLLECT_QUESTION_NUM = "timu_shoucangshu";

    /**
     * 答题卡
     */
    public static final String QUESTION_RESULT = "datika";

    /**
     * 获取所有收藏
     */
    public static final String COURSE_COLLECT_LIST = "class_shoucang";

    /**
     * 获取收藏
     */
    public static final String COURSE_COLLECT = "yescollect";

    /**
     * 线上课堂分类
     */
    public static final String CLASS_TYPE_LIST = "class_type_list";

    /**
     * 用户消息
     */
    public static final String USER_MSG_LIST = "yonghu_msg_index";


    /**
     * 收藏
     */
    public static final String CLASS_COLLECT = "class_shoucang";

    /**
     * 书籍分类
     */
    public static final String BOOK_CLASSIFY = "book_status";

    /**
     * 书籍订单列表
     */
    public static final String BOOD_ORDER_LIST = "book_order_guanli_list";

    /**
     * 书籍
     */
    public static final String BOOK_LIST_INDEX = "book_list_index";


    /**
     * 确认收货
     */
    public static final String CONFIM_BOOK_ORDER = "shuji_querenshouhuo";


    /**
     * 收件人列表
     */
    public static final String ADRESS_LIST = "shipping_address_list";


    /**
     * 取消未支付书籍订单
     */
    public static final String CANCEL_BOOK_ORDER = "quxiao_shuji_dingdan";

    /**
     * 取消未支付课程订单
     */
    public static final String CANCEL_COURSE_ORDER = "quxiao_class_dingdan";

    /**
     * 线上课堂分组
     */
    public static final String CLASS_TYPE_INDEX = "class_type_index";

    /**
     * 线上课程
     */
    public static final String USER_CLASS_INDEX = "class_index_OBJ2";

    /**
     * 购物车
     */
    public static final String SHOP_CAT_LIST = "showgoodscar";

    /**
     * 删除书籍
     */
    public static final String DELECT_GOOD = "delete_goods";

    /**
     * 新增书籍
     */
    public static final String ADD_SHOP_CAT = "addgoods";

    /**
     * 书籍详情
     */
    public static final String BOOK_DETAIL = "book_detail";

    /**
     * 修改收货地址
     */
    public static final String MODIFY_SHIPPING_ADDRESS = "modify_shipping_address";

    /**
     * 默认收货地址
     */
    public static final String SHIPPING_ADDRESS_MOREN = "shipping_address_moren";

    /**
     * 新增收货地址
     */
    public static final String ADD_SHIPPING_ADDRESS = "add_shipping_address";

    /**
     * 删除收货地址
     */
    public static final String DEL_SHIPPING_ADDRESS = "del_shipping_address";

    /**
     * 默认收货地址
     */
    public static final String MOREN_SHIPPING_ADDRESS = "moren_shipping_address";

    /**
     * 创建立即购买 订单
     */
    public static final String BOOK_BUY_SKUS_INFO = "lijigoumai_index";


    /**
     * 立即购买确认订单
     */
    public static final String LIJIGOUMAI_QUERENDINGDAN = "lijigoumai_querendingdan";


    /**
     * 消息是否已读
     */
    public static final String MSG_LIST = "masg_isduqu";


    /**
     * 读取消息
     */
    public static final String READ_MSG = "duqu_msg";

    /**
     * 商务合作
     */
    public static final String BUSINESS_PARTNER = "lianxi_hezuo";

    /**
     * 我的课程列表
     */
    public static final String MY_COURSE = "my_kecheng";

    /**
     * 课程订单
     */
    public static final String COURSE_ORDER_LIST = "kecheng_dingdan";

    /**
     * 题库历史记录
     */
    public static final String QUESTION_HISTORY = "lishi_dati";

    /**
     * 答题
     */
    public static final String QUESTION_ANSWER_UPDATE = "dati";


    /**
     * 修改密码
     */
    public static final String UPDATE_PASSWORD = "xiugaimima";


    /**
     * 修改手机号码
     */
    public static final String UPDATE_PHONE_NUM = "shouji_xiugai";

    /**
     * 收集用户信息
     */
    public static final String WAN_SHAN_ZILIAO = "wanshanziliao";


    /**
     * 错题归纳
     */
    public static final String QUESTION_WRONG = "cuoti_guina";


    /**
     * 系统消息
     */
    public static final String SYS_MSG_LIST = "sys_msg_index";


    /**
     * 题库套餐
     */
    public static final String QUESTION_TAOCAN = "public_s2_price";


    /**
     * Being a compile-time constant, this can serve as a case label in a switch on String, which a
     * value computed at run time could not.
     */
    public static final String COURSE_LIST_MORE = "class_list_more";


    /**
     * 旧的未做过题库
     */
    public static final String QUESTION_INDEX_OLD = "question_index";


    /**
     * Here the value is the name in lower case, but that does not hold throughout: SNED_CODE is
     * "getcode" and SHOP_CAT_LIST is "showgoodscar", so read the value rather than inferring it
     * from the name.
     */
    public static final String LINGQU_YOUHUIQUAN = "lingqu_youhuiquan";

    /**
     * The value "youhuiquan_list" does not follow from the name, so searches for this key should
     * look for both the constant and the raw literal.
     */
    public static final String DISCOUNT_LIST = "youhuiquan_list";


}
