/* Stand-in for the payment services, WeChat Pay and Alipay (their SDKs are not served by any registry): it takes
   an order and answers whether it was paid. No payment can be made here, so it answers unpaid. Only test code
   sets answerPaid, to reach the app's paid path. */
package billing;

public class Billing {

    /** Set by test code only. */
    public static boolean answerPaid;

    public static boolean pay(String order) {
        return answerPaid;
    }
}
