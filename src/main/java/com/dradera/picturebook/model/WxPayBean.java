package com.dradera.picturebook.model;

/**
 * Reply of the WeChat Pay orders (kids_wxpay, kids_wxvip): code 200 means the order was made and
 * pay_info is handed to PayHelper.WxPay; any other code means the login expired.
 */
public class WxPayBean {
    private int code;
    private PayInfoBean pay_info;

    public int getCode() {
        return code;
    }

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    /**
     * The order to pay: prepayid is the order id given to the payment service.
     */
    public static class PayInfoBean {
        private String prepayid;

        public String getPrepayid() {
            return prepayid;
        }
    }
}
