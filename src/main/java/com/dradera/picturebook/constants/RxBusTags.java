package com.dradera.picturebook.constants;

/**
 * 广播事件类型
 */
public interface RxBusTags {

    //创建宝宝成功
    String CREATE_BABY = "createBaby";
    //登录成功
    String LOGIN_SUCCESS = "loginSuccess";
    //注销登录
    String LOGOUT_LOGIN = "logoutLogin";

    //支付成功
    String PAY_SUCCESS="paySuccess";
    //支付失败
    String PAY_FAIL="payFail";
    //支付取消
    String PAY_CANCEL="payCancel";

    //刷新首页
    String UPDATE_HOME_STATUS="update_home_status";
    //刷新首页头像
    String UPDATE_HOME_AVATAR="update_home_avatar";

    //刷新首页但是不刷新头像
    String UPDATE_HOME_NOT_AVATAR="update_home_not_avatar";
    //刷新书架列表
    String UPDATE_BOOKCASE="update_bookcase";
    //扫描到音乐
    String SCAN_MUSIC = "scan_music";

}
