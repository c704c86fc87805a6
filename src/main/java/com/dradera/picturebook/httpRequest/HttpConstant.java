package com.dradera.picturebook.httpRequest;

/**
 * app资源 url 地址
 */
public class HttpConstant {
    /**
     * 获取 host
     * @return host
     */
    public static String getUrl(){
        return "https://wx.storybook.example/api/";
    }


    /************************写入和发送cookie**********************/
    /**
     * 服务器返回的 cookie
     */
    public final static String SET_COOKIE="Set-Cookie"; //标注：set-Cookie


    /**
     * 缓存到本地后的下标
     */
    public final static String COOKIE="cookie";  //标注：cookie

    /**
     * 网络请求成功code码
     */
    public final static int NET_BACK_CODE = 1;


    /**
     * 传参的秘钥
     */
    public static final String CHILDREN_BOOK_KEY = "123456";

}
