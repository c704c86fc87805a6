/*
 * Stand-in backend: purchases with coins, compilations, VIP, recharge orders and redeem cards.
 * Coins are only ever taken here: nothing in the stand-in gives an account coins, VIP or a card.
 */
package backend;

import static backend.StandInServer.reply;

class ShopApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("kids_buybook", req -> {
            Store.Account account = store.auth(req);
            Store.Book book = store.book(req.num("bookid"));
            if (account == null) {
                return reply("errorcode", 401, "msg", "登录超时,请重新登录");
            }
            if (book == null) {
                return reply("errorcode", 404, "msg", "书籍不存在");
            }
            if (store.owns(account, book)) {
                return reply("errorcode", 200, "msg", "已购买过");
            }
            return pay(account, Double.parseDouble(book.fenbei), () -> account.books.add(book.book_id));
        });
        s.route("kids_buyarticle", req -> {
            Store.Account account = store.auth(req);
            Store.Book book = store.bookOfSection(req.num("article_id"));
            if (account == null) {
                return reply("errorcode", 401, "msg", "登录超时,请重新登录");
            }
            if (book == null) {
                return reply("errorcode", 404, "msg", "章节不存在");
            }
            double price = Math.ceil(Double.parseDouble(book.fenbei) / book.sections.size());
            return pay(account, price, () -> account.sections.add(req.num("article_id")));
        });
    }

    /** Takes the price from the account's coins and records the purchase, or refuses. */
    static Object pay(Store.Account account, double price, Runnable purchase) {
        if (account.fenbei < price) {
            return reply("errorcode", 402, "msg", "面包币不足");
        }
        account.fenbei -= price;
        purchase.run();
        return reply("errorcode", 200, "msg", "购买成功");
    }
}
