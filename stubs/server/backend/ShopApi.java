/*
 * Stand-in backend: purchases with coins, compilations, VIP, recharge orders and redeem cards.
 * Nothing here gives an account coins or VIP: VIP and recharge orders are kept unpaid (payment is the billing
 * stand-in's), and coins come only from a redeem card, of which there is none unless test code adds one.
 */
package backend;

import java.util.Locale;
import java.util.Map;

import static backend.StandInServer.reply;

class ShopApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.signedIn("kids_buybook", "errorcode", (account, req) -> {
            Store.Book book = store.book(req.num("bookid"));
            if (book == null) {
                return reply("errorcode", 404, "msg", "书籍不存在");
            }
            if (store.owns(account, book)) {
                return reply("errorcode", 200, "msg", "已购买过");
            }
            return pay("errorcode", account, Double.parseDouble(book.fenbei), () -> account.books.add(book.book_id));
        });
        s.signedIn("kids_buyarticle", "errorcode", (account, req) -> {
            Store.Book book = store.bookOfSection(req.num("article_id"));
            if (book == null) {
                return reply("errorcode", 404, "msg", "章节不存在");
            }
            if (store.owns(account, book) || account.sections.contains(req.num("article_id"))) {
                return reply("errorcode", 200, "msg", "已购买过");
            }
            double price = Math.ceil(Double.parseDouble(book.fenbei) / book.sections.size());
            return pay("errorcode", account, price, () -> account.sections.add(req.num("article_id")));
        });
        s.route("app_compilationinfo", req -> {
            Store.Account account = store.auth(req);
            Store.Compilation c = compilation(store, req.num("compilation_id"));
            if (c == null) {
                return reply("code", 404, "msg", "合辑不存在");
            }
            int subscribers = 0;
            for (Store.Account a : store.accounts.values()) {
                subscribers += a.compilations.contains(c.compilation_id) ? 1 : 0;
            }
            return reply("code", 200, "msg", "ok", "result", reply("cover", Store.IMAGE_URL, "book_img", Store.IMAGE_URL,
                    "compilation_name", c.name, "compilation_subname", c.subtitle, "compilation_tag", c.tag,
                    "sub_count", subscribers, "book_count", c.books.size(), "outline", c.outline,
                    "price_id", c.price_id, "price_fenbei", c.price_fenbei,
                    "is_pay", account != null && account.compilations.contains(c.compilation_id) ? 1 : 0, "book_list", BabyApi.covers(c.books)));
        });
        s.signedIn("app_buycompilation", "code", (account, req) -> {
            Store.Compilation c = compilation(store, req.num("compilation_id"));
            if (c == null) {
                return reply("code", 404, "msg", "合辑不存在");
            }
            if (account.compilations.contains(c.compilation_id)) {
                return reply("code", 409, "msg", "已购买过");
            }
            return pay("code", account, Double.parseDouble(c.price_fenbei), () -> account.compilations.add(c.compilation_id));
        });
        s.signedIn("kids_wxvip", "code", (account, req) -> order(store, account, req.str("viptype"), VIP.get(req.str("viptype")), false));
        s.signedIn("kids_alipay_vip", "code", (account, req) -> order(store, account, req.str("viptype"), VIP.get(req.str("viptype")), true));
        s.signedIn("kids_wxpay", "code", (account, req) -> order(store, account, req.num("fenbei") + "面包币", req.num("fenbei") / 10.0, false));
        s.signedIn("kids_alipay_pay", "code", (account, req) -> order(store, account, req.num("fenbei") + "面包币", req.num("fenbei") / 10.0, true));
        s.route("exchange", req -> {
            Store.Card card = store.cards.get(req.param(0));
            Store.Account account = store.accounts.get(Integer.parseInt(req.param(2)));
            if (card == null || !card.password.equals(req.param(1))) {
                return reply("code", 404, "msg", "卡号或密码错误");
            }
            if (card.used) {
                return reply("code", 409, "msg", "该卡已使用");
            }
            if (account == null) {
                return reply("code", 401, "msg", "请先登录");
            }
            card.used = true;
            account.fenbei += card.fenbei;
            return reply("code", 200, "msg", "兑换成功");
        });
    }

    /** VIP plans: viptype → price in yuan. */
    private static final Map<String, Double> VIP = Map.of("vip90", 118.0, "vip365", 328.0);

    private static Store.Compilation compilation(Store store, int id) {
        for (Store.Compilation c : store.seed.compilations) {
            if (c.compilation_id == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Makes an order for the item (a VIP plan or coins) at the price in yuan and keeps it unpaid: payment goes to
     * the billing stand-in. Replies with WeChat's pay_info, or with the Alipay order string.
     */
    private static Object order(Store store, Store.Account account, String item, Double yuan, boolean alipay) {
        if (yuan == null || yuan <= 0) {
            return reply("code", 400, "msg", "订单参数错误");
        }
        String id = (alipay ? "ali" : "wx") + store.newId();
        store.orders.add(reply("id", id, "account", account.id, "item", item, "yuan", yuan, "paid", false));
        if (alipay) {
            return "app_id=picturebook&method=alipay.trade.app.pay&out_trade_no=" + id
                    + "&total_amount=" + String.format(Locale.ROOT, "%.2f", yuan) + "&subject=" + item;
        }
        return reply("code", 200, "msg", "ok", "pay_info", reply("prepayid", id));
    }

    /**
     * Takes the price from the account's coins and records the purchase, or refuses, answering
     * under the code key the caller reads ("errorcode" or "code").
     */
    static Object pay(String codeKey, Store.Account account, double price, Runnable purchase) {
        if (account.fenbei < price) {
            return reply(codeKey, 402, "msg", "面包币不足");
        }
        account.fenbei -= price;
        purchase.run();
        return reply(codeKey, 200, "msg", "购买成功");
    }
}
