/*
 * Holds the server endpoint URLs and short request-tag strings as constants, and sends network
 * calls through the HttpClient singleton. Most endpoints come as a pair: an INTERFACE_ constant
 * with the full URL and a REQUEST_ constant with a tag, usually in separate blocks. Each of the
 * four static methods keeps no state of its own. Each one gets HttpClient.getInstance() and passes
 * its arguments on unchanged, so the caller picks both the URL and the tag. No code links a tag to
 * its URL, so keeping the right pair together is up to each caller.
 */
package com.dradera.picturebook.util;

import com.dradera.picturebook.httpRequest.HttpClient;
import com.dradera.picturebook.model.UserViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and there are no fields besides constants, so nothing needs to be
 * constructed or set up in any order before the methods are called.
 */
public class InterfaceManager {
    public static final String TAG = "InterfaceManager";

    // 服务器请求地址
    public static final String INTERFACE_ADDRESS = "https://wx.picturebook.example/api/";
    /**
     * Base address of the second host. The endpoints on this host (KIDS_WXVIP, KIDS_WXPAY_PAY and
     * KIDS_INVITE) write the host out in full instead of joining onto this constant, so changing
     * this value alone moves none of them. No URL in this class is built from INTERFACE_ADDRESS
     * either.
     */
    public static final String INTERFACE_WXPAY_ADDRESS = "https://pay.picturebook.example/api/";

    /**
     * Each INTERFACE_ value is a complete absolute URL that can be passed as the url argument of
     * the methods at the end of the class. Most have a REQUEST_ partner further down whose value
     * is the last path segment of the URL, here user_bindinfo.
     */
    public static final String INTERFACE_USER_BINDINFO = "https://wx.picturebook.example/api/user_bindinfo"; // 用户绑定信息
    /**
     * This path ends with a digit that REQUEST_CHECK_LOGIN does not have, and the same is true of
     * KIDS_REGISTERSMS and KIDS_RESET_PASSWORD. Tags and URLs are separate strings, so editing one
     * never changes the other.
     */
    public static final String INTERFACE_CHECK_LOGIN = "https://wx.picturebook.example/api/app_checklogin3";  // 校验登入状态
    public static final String INTERFACE_MOBILE_LOGIN = "https://wx.picturebook.example/api/mobile_login";   //手机端注册登入
    public static final String INTERFACE_GET_VALIDCODE = "https://wx.picturebook.example/api/get_validcode"; //获取短信验证码
    public static final String INTERFACE_CHECK_MOBILE = "https://wx.picturebook.example/api/app_checkmobile"; //验证手机号是否已经额注册

    public static final String INTERFACE_KIDS_REGISTERSMS = "https://wx.picturebook.example/api/kids_registersms2"; // 手机号注册/重置密码
    public static final String INTERFACE_KIDS_REGISTEREMAIL = "https://wx.picturebook.example/api/kids_registeremail"; // 注册新用户
    public static final String INTERFACE_KIDS_RESET_PASSWORD = "https://wx.picturebook.example/api/kids_reset_password2"; // 重置密码(设置)
    public static final String INTERFACE_KIDS_BINDUSER = "https://wx.picturebook.example/api/kids_binduser";// 用户绑定
    public static final String INTERFACE_KIDS_USERINFO = "https://wx.picturebook.example/api/kids_userinfo";// 用户信息
    public static final String INTERFACE_KIDS_SAVENAME = "https://wx.picturebook.example/api/kids_savename"; // 修改名字
    public static final String INTERFACE_KIDS_SAVEUSERAVATAR = "https://wx.picturebook.example/api/kids_saveuseravatar"; // 保存用户头像
    public static final String INTERFACE_KIDS_SAVEKIDSAVATAR = "https://wx.picturebook.example/api/kids_savekidsavatar"; // 保存宝贝头像
    /**
     * Ends with a slash, like VERSIONUPDATE, ELITEMORE, SEARCH, NEWEST, COMMENT, exchange, CHANNEL
     * and INVITE. Text a caller appends therefore becomes a new path segment: appending 2 gives
     * kids_history/2. The same text appended to a slashless URL such as KIDS_PLAYLOG would
     * lengthen the last segment instead, giving kids_playlog2.
     */
    public static final String INTERFACE_KIDS_HISTORY = "https://wx.picturebook.example/api/kids_history/";// 孩子任意阅读的数据
    public static final String INTERFACE_KIDS_VERSIONUPDATE = "https://wx.picturebook.example/api/kids_versionupdate/"; // 版本升级
    public static final String INTERFACE_KIDS_PLAYLOG = "https://wx.picturebook.example/api/kids_playlog"; // 书籍/专辑 播放行为
    public static final String INTERFACE_KIDS_BOOKINFO = "https://wx.picturebook.example/api/kids_bookinfo"; // 故事详情
    public static final String INTERFACE_KIDS_BOOKDOWNLOAD = "https://wx.picturebook.example/api/kids_bookdownload"; // 书籍下载
    public static final String INTERFACE_KIDS_CHILDINFO = "https://wx.picturebook.example/api/kids_childinfo"; // 孩子详细信息
    public static final String INTERFACE_KIDS_BOOKSTAR = "https://wx.picturebook.example/api/kids_bookstar"; // 点赞评分
    public static final String INTERFACE_KIDS_SUBMITCOMMENT = "https://wx.picturebook.example/api/kids_submitcomment"; // 提交评论
    public static final String INTERFACE_KIDS_ELITEMORE = "https://wx.picturebook.example/api/kids_elitemore/"; // 精品专辑 （也用于每日更新）
    public static final String INTERFACE_KIDS_CHECKUSER = "https://wx.picturebook.example/api/kids_checkuser"; // 判断用户是否有数据
    public static final String INTERFACE_KIDS_SEARCH_WORD = "https://wx.picturebook.example/api/kids_search_word"; // 热门搜索
    public static final String INTERFACE_KIDS_SEARCH = "https://wx.picturebook.example/api/kids_search/"; // 关键词搜索
    public static final String INTERFACE_KIDS_UNREAD = "https://wx.picturebook.example/api/kids_unread"; //未读取列表（播放列表）
    public static final String INTERFACE_KIDS_BOOKSTACK = "https://wx.picturebook.example/api/kids_bookstack"; //故事栈
    public static final String INTERFACE_KIDS_KIDSBOOKSTACK = "https://wx.picturebook.example/api/kids_kidsbookstack"; //故事书架
    public static final String INTERFACE_KIDS_MYFAVORITE = "https://wx.picturebook.example/api/kids_myfavorite"; //我的收藏
    public static final String INTERFACE_KIDS_BESTSELLERS = "https://wx.picturebook.example/api/kids_bestsellers";
    public static final String INTERFACE_KIDS_NEWEST = "https://wx.picturebook.example/api/kids_newest/";
    public static final String INTERFACE_KIDS_JUSTPURCHASED = "https://wx.picturebook.example/api/kids_justpurchased"; // 最近购买
    public static final String INTERFACE_KIDS_JUSTREAD = "https://wx.picturebook.example/api/kids_justread"; // 最近阅读
    public static final String INTERFACE_KIDS_SAVEUSERINFO = "https://wx.picturebook.example/api/kids_saveuserinfo"; // 保存用户绑定信息（包括真实姓名 手机号 邮箱）
    public static final String INTERFACE_SAVE_BABY_SEX = "https://wx.picturebook.example/api/kids_savesex"; // 修改宝贝性别
    public static final String INTERFACE_SAVE_BABY_BIRTHDAY = "https://wx.picturebook.example/api/kids_savebirthday"; // 修改生日信息
    public static final String INTERFACE_SAVE_BABY_INFO = "https://wx.picturebook.example/api/kids_saveinfo"; // 保存年份、学校
    /**
     * Lives on the main host, while the KIDS_WXVIP order endpoint on the next line uses the second
     * host, so the two purchase routes cannot share a base address.
     */
    public static final String INTERFACE_KIDS_ALIPAY_VIP = "https://wx.picturebook.example/api/kids_alipay_vip"; // 季度会员支付宝支付
    public static final String INTERFACE_KIDS_WXVIP = "https://pay.picturebook.example/api/kids_wxvip"; // 微信阅读年度卡购买订单ID
    public static final String INTERFACE_KIDS_ALIPAY_PAY = "https://wx.picturebook.example/api/kids_alipay_pay"; // 支付宝支付
    public static final String INTERFACE_KIDS_WXPAY_PAY = "https://pay.picturebook.example/api/kids_wxpay"; // 微信支付
    public static final String INTERFACE_KIDS_BUYARTICLE = "https://wx.picturebook.example/api/kids_buyarticle"; // 购买会员等生成订单
    public static final String INTERFACE_KIDS_BUYBOOK = "https://wx.picturebook.example/api/kids_buybook"; // 购单本/专辑生成订单
    /**
     * These tags sit next to their URLs instead of in the tag block below. Their position makes no
     * difference; only their values matter.
     */
    public static final String REQUEST_KIDS_BUYARTICLE = "kids_buyarticle"; // 购买会员等生成订单
    public static final String REQUEST_KIDS_BUYBOOK = "kids_buybook"; // 购单本/专辑生成订单
    public static final String INTERFACE_KIDS_CATEGORY = "https://wx.picturebook.example/api/kids_category"; // 书籍分类
    public static final String INTERFACE_KIDS_COMMENT = "https://wx.picturebook.example/api/kids_comment/"; // 获取评论
    public static final String INTERFACE_KIDS_CHILDLIST = "https://wx.picturebook.example/api/kids_childlist"; // 孩子列表
    public static final String INTERFACE_KIDS_DELETECHILD = "https://wx.picturebook.example/api/kids_deletechild"; // 删除孩子
    public static final String INTERFACE_KIDS_CREATECHILD = "https://wx.picturebook.example/api/kids_createchild"; // 创建孩子
    public static final String INTERFACE_KIDS_ERROREPORT = "https://wx.picturebook.example/api/kids_errorreport"; // 书籍上报
    public static final String REQUEST_KIDS_BOOKSTACK = "kids_bookstack"; //故事栈上报
    public static final String REQUEST_KIDS_KIDSBOOKSTACK = "kids_kidsbookstack"; //故事书架上报

    /**
     * Paired with the tag on the next line, which, like most tags, equals the last path segment.
     */
    public static final String INTERFACE_KIDS_LIMITEDTIMEFREE = "https://wx.picturebook.example/api/kids_limitedtimefree"; //一折购接口
    public static final String REQUEST_KIDS_LIMITEDTIMEFREE = "kids_limitedtimefree"; //一折购接口
    /**
     * Unlike the endpoints under the api base, this path has no api segment, so it cannot be built
     * from INTERFACE_ADDRESS.
     */
    public static final String INTERFACE_HOME_INDEX = "https://wx.picturebook.example/kids_index";   //apphome


    /**
     * Tag block. Each value is usually the final path segment of the matching INTERFACE_ constant
     * without its trailing slash, for example kids_search for the kids_search/ endpoint. That
     * makes each tag a short identifier that fits the requestTag parameter below.
     */
    public static final String REQUEST_MOBILE_LOGIN = "mobile_login";
    public static final String REQUEST_CHECK_LOGIN = "app_checklogin";
    public static final String REQUEST_GET_VALIDCODE = "get_validcode";
    public static final String REQUEST_KIDS_REGISTERSMS = "kids_registersms";
    public static final String REQUEST_CHECK_MOBILE = "app_checkmobile";
    public static final String REQUEST_KIDS_REGISTEREMAIL = "kids_registeremail";
    public static final String REQUEST_KIDS_RESET_PASSWORD = "kids_reset_password";
    public static final String REQUEST_KIDS_BINDUSER = "kids_binduser";
    public static final String REQUEST_KIDS_USERINFO = "kids_userinfo";
    public static final String REQUEST_KIDS_SAVENAME = "kids_savename";
    public static final String REQUEST_KIDS_SAVEUSERAVATAR = "kids_saveuseravatar";
    public static final String REQUEST_KIDS_SAVEKIDSAVATAR = "kids_savekidsavatar";
    public static final String REQUEST_KIDS_HISTORY = "kids_history";
    public static final String REQUEST_KIDS_VERSIONUPDATE = "kids_versionupdate";
    public static final String REQUEST_KIDS_PLAYLOG = "kids_playlog";
    public static final String REQUEST_KIDS_BOOKDOWNLOAD = "kids_bookdownload";
    public static final String REQUEST_KIDS_CHILDINFO = "kids_childinfo";
    public static final String REQUEST_KIDS_BOOKSTAR = "kids_bookstar";
    public static final String REQUEST_KIDS_BOOKINFO = "kids_bookinfo";
    public static final String REQUEST_KIDS_SUBMITCOMMENT = "kids_submitcomment";
    public static final String REQUEST_KIDS_ELITEMORE = "kids_elitemore";
    public static final String REQUEST_KIDS_CHECKUSER = "kids_checkuser";
    public static final String REQUEST_KIDS_SEARCH_WORD = "kids_search_word";
    public static final String REQUEST_KIDS_SEARCH = "kids_search";
    public static final String REQUEST_KIDS_UNREAD = "kids_unread";
    public static final String REQUEST_KIDS_MYFAVORITE = "kids_myfavorite";
    public static final String REQUEST_KIDS_BESTSELLERS = "kids_bestsellers";
    public static final String REQUEST_KIDS_NEWEST = "kids_newest";
    public static final String REQUEST_KIDS_JUSTPURCHASED = "kids_justpurchased";
    public static final String REQUEST_KIDS_JUSTREAD = "kids_justread";
    public static final String REQUEST_SAVE_BABY_SEX = "kids_savesex";
    public static final String REQUEST_SAVE_BABY_BIRTHDAY = "kids_savebirthday";
    public static final String REQUEST_SAVE_BABY_INFO = "kids_saveinfo";
    /**
     * Its URL, INTERFACE_KIDS_CHANNEL, is declared further down. The order makes no difference
     * because static final String constants are compile-time constants.
     */
    public static final String REQUEST_KIDS_CHANNEL = "kids_channel";
    public static final String REQUEST_KIDS_COMMENT = "kids_comment";
    public static final String REQUEST_KIDS_ALIPAY_VIP = "kids_alipay_vip";
    public static final String REQUEST_KIDS_ALIPAY_PAY = "kids_alipay_pay";
    public static final String REQUEST_KIDS_WXPAY_PAY = "kids_wxpay";
    public static final String REQUEST_KIDS_CATEGORY = "kids_category";
    public static final String REQUEST_KIDS_CHILDLIST = "kids_childlist";
    public static final String REQUEST_KIDS_DELETECHILD = "kids_deletechild";
    public static final String REQUEST_KIDS_CREATECHILD = "kids_createchild";
    public static final String REQUEST_KIDS_ERROREPORT = "kids_errorreport";
    public static final String REQUEST_KIDS_WXVIP = "kids_wxvip";
    public static final String REQUEST_KIDS_SAVEUSERINFO = "kids_saveuserinfo";
    public static final String REQUEST_USER_BINDINFO = "user_bindinfo";
    /**
     * Contains a capital E that also appears in its URL. String comparison is case-sensitive, so a
     * lowercase copy of this tag would not equal it.
     */
    public static final String REQUEST_APP_CHECKEMAIL = "app_checkEmail";

    /**
     * App account and compilation endpoints, each paired with the tag of the same suffix a few
     * lines below.
     */
    public static final String INTERFACE_APP_CHECKEMAIL = "https://wx.picturebook.example/api/app_checkEmail";
    public static final String INTERFACE_APP_SAVEUSER = "https://wx.picturebook.example/api/app_saveuser";
    public static final String INTERFACE_APP_USERCANCEL = "https://wx.picturebook.example/api/app_usercancel";
    public static final String INTERFACE_APP_COMPILATION_INFO = "https://wx.picturebook.example/api/app_compilationinfo";
    public static final String INTERFACE_APP_BUY_COMPILATION = "https://wx.picturebook.example/api/app_buycompilation";
    public static final String REQUEST_APP_SAVEUSER = "app_saveuser";
    public static final String REQUEST_APP_USERCANCEL = "app_usercancel";
    public static final String REQUEST_APP_COMPILATION_INFO = "app_compilationinfo";
    public static final String REQUEST_APP_BUY_COMPILATION = "app_buycompilation";

    // 卡卷兑换
    public static final String INTERFACE_APP_CARD_EXCHANGE = "https://wx.picturebook.example/api/exchange/";
    /**
     * Tag for the exchange URL above. Its value has no trailing slash, unlike the URL.
     */
    public static final String REQUEST_APP_CARD_EXCHANGE = "exchange";

    public static final String INTERFACE_KIDS_CHANNEL = "https://wx.picturebook.example/api/kids_channel/";  //频道

    //分享
    public static final String INTERFACE_KIDS_SHARE_BOOK = "http://wx.picturebook.example/kids_callapp?name=book&scheme_id=";  // 跳转相关书籍
    /**
     * Share links use plain http and end with an empty scheme_id query parameter, so the id is
     * appended directly: appending 42 gives scheme_id=42. They have no REQUEST_ partner.
     */
    public static final String INTERFACE_KIDS_SHARE_COLLECTION_BOOK = "http://wx.picturebook.example/kids_callapp?name=compilation&scheme_id=";  // 跳转精选专辑
    public static final String INTERFACE_KIDS_INVITE_PRICE = "https://wx.picturebook.example/api/kids_invite_price";  // 精选专辑 价格
    public static final String REQUEST_KIDS_INVITE_PRICE = "kids_invite_price";

    /**
     * Sits on the second host and ends with a slash, so an appended value forms its own path
     * segment, as with the other slash-ended endpoints.
     */
    public static final String INTERFACE_KIDS_INVITE = "https://pay.picturebook.example/api/kids_invite/";  // 点击分享 生成分享连接
    public static final String REQUEST_KIDS_INVITE = "kids_invite";

    /**
     * Gets the HttpClient singleton on every call and passes url, params and requestTag to it as
     * given. The method is void, so no part of the response comes back through it.
     */
    public static void executeHttpPostRequest(String url, Map<String, Object> params, String requestTag) {
        HttpClient.getInstance().getHttpRequestPost(url, params, requestTag);
    }

    /**
     * GET version with no params map. Any query values therefore have to be inside url already,
     * for example an id appended to one of the slash-ended endpoints.
     */
    public static void executeHttpGetRequest(String url, String requestTag) {
        HttpClient.getInstance().getHttpRequestGet(url, requestTag);
    }

    /**
     * Passes the image paths, the extra form map and the isKid choice together to the HttpClient
     * method of the same name. Whether the user or the child avatar is targeted is decided there,
     * not here.
     */
    public static void upDateUserOrKidsAvatar(String url, List<String> imageList, Map<String, Object> map, boolean isKid, String requestTag) {
        HttpClient.getInstance().upDateUserOrKidsAvatar(url, imageList, map, isKid, requestTag);
    }

    /**
     * Unlike the avatar upload, which accepts any List of path strings, the feedback upload takes
     * UserViewInfo items and requires an ArrayList.
     */
    public static void submitUserFeedback(String url, ArrayList<UserViewInfo> imageList, Map<String, Object> map, String requestTag) {
        HttpClient.getInstance().submitUserFeedback(url, imageList, map, requestTag);
    }
}
