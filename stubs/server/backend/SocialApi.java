/*
 * Stand-in backend: comments and stars, feedback and invitations.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.page;
import static backend.StandInServer.reply;

class SocialApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("kids_comment", req -> comments(store, Integer.parseInt(req.param(0)),
                Integer.parseInt(req.param(1)), Integer.parseInt(req.param(2))));
        s.signedIn("kids_bookstar", "code", (account, req) -> {
            store.stars.put(account.id + ":" + req.num("bookid"), Double.parseDouble(req.str("score_num")));
            return reply("code", 1, "msg", "评分成功");
        });
        s.signedIn("kids_submitcomment", "code", (account, req) -> {
            Store.Comment comment = new Store.Comment();
            comment.account = account.id;
            comment.bookid = req.num("bookid");
            comment.content = req.str("contents");
            comment.time = System.currentTimeMillis();
            store.comments.add(comment);
            return reply("code", 1, "msg", "发布成功");
        });
        s.signedIn("kids_errorreport", "code", (account, req) -> {
            Map<String, Object> feedback = new HashMap<>(req.body);
            feedback.put("pictures", new ArrayList<>(req.files));
            store.feedback.add(feedback);
            return reply("code", 1, "msg", "反馈成功，感谢您的支持");
        });
        s.route("kids_invite_price", req -> reply("code", 1, "msg", "ok",
                "price_num", store.seed.invite_price_num, "rule", store.seed.invite_rules));
        s.route("kids_invite", req -> {
            if (!store.accounts.containsKey(Integer.valueOf(req.param(0)))) {
                return reply("code", 0, "msg", "用户不存在");
            }
            // The poster is the placeholder image, at an address of its own for each user.
            return reply("code", 1, "msg", "ok", "html_url", Store.IMAGE_URL + "?invite=" + req.param(0) + "&price_num=" + req.param(1));
        });
    }

    /** A page of the book's comments, newest first, in the shape of model/BookCommentsBean. */
    static Map<String, Object> comments(Store store, int bookid, int offset, int count) {
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.bookid == bookid) {
                all.add(0, comment);
            }
        }
        List<Object> page = new ArrayList<>();
        for (Store.Comment comment : page(all, offset, count)) {
            Store.Account account = store.accounts.get(comment.account);
            Double star = store.stars.get(comment.account + ":" + bookid);
            page.add(reply("avatar", account == null ? "" : account.avatar, "nickname", account == null ? "" : account.nickname,
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(comment.time)),
                    "score_num", star == null ? 0 : star, "content", comment.content));
        }
        return reply("total", all.size(), "next_offset", offset + page.size(), "comments", page);
    }

    /** The mean of the stars users gave the book, 0 when none. */
    static double score(Store store, int bookid) {
        double sum = 0;
        int n = 0;
        for (Map.Entry<String, Double> star : store.stars.entrySet()) {
            if (star.getKey().endsWith(":" + bookid)) {
                sum += star.getValue();
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }
}
