/*
 * Stand-in backend: book details (computed per user), the play log and the bookcase.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.reply;

class BookApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("kids_bookinfo", req -> {
            Store.Book book = store.book(req.num("bookid"));
            if (book == null) {
                return reply("code", 0, "msg", "书籍不存在");
            }
            return reply("code", 1, "msg", "ok", "info", info(store, book, store.auth(req)));
        });
        s.signedIn("kids_playlog", "code", (account, req) -> {
            if (store.book(req.num("bookid")) == null) {
                return reply("code", 0, "msg", "书籍不存在");
            }
            Store.PlayLog log = new Store.PlayLog();
            log.account = account.id;
            log.kidsid = req.str("kidsid");
            log.bookid = req.num("bookid");
            log.articleId = req.num("article_id");
            log.playtime = req.num("playtime");
            log.time = System.currentTimeMillis();
            store.playLogs.add(log);
            return reply("code", 1, "msg", "ok");
        });
        s.signedIn("kids_bookstack", "code", (account, req) -> {
            List<Object> info = new ArrayList<>();
            for (int id : account.books) {
                Store.Book book = store.book(id);
                info.add(reply("book_id", book.book_id, "book_name", book.book_name, "book_img", Store.IMAGE_URL,
                        "book_status_string", book.book_type == 0 ? "有声书" : "绘本"));
            }
            return reply("code", 1, "msg", "ok", "info", info);
        });
    }

    /** The book as model/ChildrenStoryDetail.InfoBean reads it, for this user (null when logged out). */
    static Map<String, Object> info(Store store, Store.Book book, Store.Account account) {
        boolean bought = book.isFree() || store.owns(account, book) || (account != null && account.isVip == 1);
        List<Object> audio = new ArrayList<>();
        List<String> preview = new ArrayList<>();
        for (Store.Section section : book.sections) {
            boolean open = bought || section.free || (account != null && account.sections.contains(section.section_id));
            List<Object> pics = new ArrayList<>();
            for (Store.Pic pic : section.pics) {
                pics.add(reply("id", pic.id, "pic_url", Store.IMAGE_URL, "duration", pic.duration,
                        "list_order", pics.size() + 1, "pic_outline", ""));
                preview.add(Store.IMAGE_URL);
            }
            audio.add(reply("audio", open ? Store.AUDIO_URL : "", "playtime", 0, "duration", section.duration,
                    "pay_status", open ? "pay" : "unpay", "section_id", section.section_id,
                    "section_index", section.section_index, "section_title", section.section_title, "pic_list", pics));
        }
        List<Object> guess = new ArrayList<>();
        for (Store.Book other : store.seed.books) {
            if (other != book && guess.size() < 3 && !Collections.disjoint(other.tags, book.tags)) {
                guess.add(reply("book_id", other.book_id, "book_name", other.book_name, "book_img", Store.IMAGE_URL));
            }
        }
        Double star = account == null ? null : store.stars.get(account.id + ":" + book.book_id);
        return reply("book_type", book.book_type, "book_id", book.book_id, "price_id", book.book_id,
                "book_name", book.book_name, "book_author", book.book_author, "anchor", book.anchor,
                "book_img", Store.IMAGE_URL, "book_status", book.book_type == 0 ? "有声书" : "绘本",
                "book_outline", book.book_outline, "public_time", book.public_time,
                "play_num", String.valueOf(book.play_num), "good_num", "0", "star_status", star == null ? 0 : 1,
                "book_sectcount", book.sections.size(), "score_num", SocialApi.score(store, book.book_id),
                "pay_status", bought ? 1 : 2,
                "book_price", reply("fenbei", book.fenbei, "pricetype", book.pricetype, "is_sale", 1, "sale_parent", 1,
                        "final_price", book.fenbei, "rmb", Double.parseDouble(book.fenbei) / 10),
                "book_comment", SocialApi.comments(store, book.book_id, 0, 3),
                "preview_picture", preview, "book_audio", audio, "guess_book", guess);
    }
}
