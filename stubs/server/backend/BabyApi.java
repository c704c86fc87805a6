/*
 * Stand-in backend: babies and the baby-mode lists.
 */
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.StandInServer.reply;

class BabyApi {

    /** A played book stops counting as read lately after this long. */
    static final long LATELY = 7L * 24 * 3600 * 1000;

    interface BabyCall {
        Object handle(StandInServer.Req req, Store.Account account, Store.Baby baby);
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.signedIn("kids_childlist", "code", (account, req) -> {
            List<Object> info = new ArrayList<>();
            for (Store.Baby baby : store.babies.values()) {
                if (baby.owner == account.id) {
                    info.add(reply("user_id", baby.id, "nickname", baby.name, "avatar_small", baby.avatar,
                            "listen_duration", seconds(store, baby.id, 0) / 60 + "分钟"));
                }
            }
            return reply("code", 1, "msg", "ok", "info", info);
        });
        s.signedIn("kids_createchild", "code", (account, req) -> {
            Store.Baby baby = new Store.Baby();
            baby.id = String.valueOf(store.newId());
            baby.owner = account.id;
            store.babies.put(baby.id, baby);
            return reply("code", 1, "msg", "创建成功", "kids_id", baby.id);
        });
        baby(s, "kids_savename", (req, account, baby) -> {
            baby.name = req.str("name");
            return reply("code", 1, "msg", "保存成功");
        });
        baby(s, "kids_savesex", (req, account, baby) -> {
            baby.sex = req.num("sex");
            return reply("code", 1, "msg", "保存成功");
        });
        baby(s, "kids_savebirthday", (req, account, baby) -> {
            baby.birthday = req.str("birthday");
            return reply("code", 1, "msg", "保存成功");
        });
        baby(s, "kids_saveinfo", (req, account, baby) -> {
            baby.name = req.str("name");
            baby.sex = req.num("sex");
            if (req.str("birthday") != null) {
                baby.birthday = req.str("birthday");
            }
            return reply("code", 1, "msg", "保存成功");
        });
        baby(s, "kids_deletechild", (req, account, baby) -> {
            store.babies.remove(baby.id);
            return reply("code", 1, "msg", "删除成功");
        });
        s.route("kids_savekidsavatar", req -> {
            Store.Account account = store.auth(req);
            Store.Baby baby = store.babies.get(req.str("kids_id"));
            if (account == null || baby == null || baby.owner != account.id || req.files.isEmpty()) {
                return reply("errorcode", 0, "msg", "上传失败");
            }
            baby.avatar = store.putFile(req.files.get(0));
            return reply("errorcode", 200, "msg", "上传成功");
        });
        baby(s, "kids_childinfo", (req, account, baby) -> {
            int seconds = seconds(store, baby.id, 0);
            int below = 0;
            for (Store.Baby other : store.babies.values()) {
                below += seconds(store, other.id, 0) < seconds ? 1 : 0;
            }
            return reply("code", 1, "msg", "ok", "info", reply("avatar_small", baby.avatar, "nickname", baby.name,
                    "sex", baby.sex, "birthday", baby.birthday.isEmpty() ? null : baby.birthday,
                    "listen_duration", seconds / 60 + "分钟", "today_duration", seconds(store, baby.id, today()) / 60 + "分钟",
                    "book_count", played(store, baby.id, 0).size(),
                    "rank_percent", below * 100 / store.babies.size() + "%"));
        });
        baby(s, "kids_kidsbookstack", (req, account, baby) -> books(account.books));
        baby(s, "kids_justpurchased", (req, account, baby) -> {
            List<Integer> bought = new ArrayList<>(account.books);
            Collections.reverse(bought);
            return books(bought);
        });
        baby(s, "kids_justread", (req, account, baby) -> books(played(store, baby.id, 0)));
        baby(s, "kids_unread", (req, account, baby) -> {
            Set<Integer> unread = new LinkedHashSet<>(account.books);
            unread.removeAll(played(store, baby.id, System.currentTimeMillis() - LATELY));
            return books(unread);
        });
        baby(s, "kids_myfavorite", (req, account, baby) -> {
            List<Integer> starred = new ArrayList<>();
            for (Store.Book book : store.seed.books) {
                if (store.stars.containsKey(account.id + ":" + book.book_id)) {
                    starred.add(book.book_id);
                }
            }
            return books(starred);
        });
    }

    /** Routes a call about one of the user's babies (kidsid), refusing any other. */
    static void baby(StandInServer s, String name, BabyCall call) {
        s.signedIn(name, "code", (account, req) -> {
            Store.Baby baby = s.store.babies.get(req.str("kidsid"));
            if (baby == null || baby.owner != account.id) {
                return reply("code", 0, "msg", "宝宝不存在");
            }
            return call.handle(req, account, baby);
        });
    }

    static Map<String, Object> books(Iterable<Integer> ids) {
        return reply("code", 1, "msg", "ok", "info", covers(ids));
    }

    /** The books as a grid of covers: book_id and book_img. */
    static List<Object> covers(Iterable<Integer> ids) {
        List<Object> covers = new ArrayList<>();
        for (int id : ids) {
            covers.add(reply("book_id", id, "book_img", Store.IMAGE_URL));
        }
        return covers;
    }

    /**
     * Seconds the baby has listened since the time given. The app logs the running position in the
     * section each second, so only the forward steps within one section count.
     */
    static int seconds(Store store, String kidsid, long since) {
        int seconds = 0;
        Store.PlayLog last = null;
        for (Store.PlayLog log : store.playLogs) {
            if (kidsid.equals(log.kidsid)) {
                if (last != null && log.time >= since && last.articleId == log.articleId && log.playtime > last.playtime) {
                    seconds += log.playtime - last.playtime;
                }
                last = log;
            }
        }
        return seconds;
    }

    /** The books played for the baby since the time given, the latest first. */
    static Set<Integer> played(Store store, String kidsid, long since) {
        return played(store, log -> kidsid.equals(log.kidsid) && log.time >= since);
    }

    /** The books of the play log's entries that pass the test, the latest first. */
    static Set<Integer> played(Store store, Predicate<Store.PlayLog> test) {
        Set<Integer> books = new LinkedHashSet<>();
        for (int i = store.playLogs.size() - 1; i >= 0; i--) {
            Store.PlayLog log = store.playLogs.get(i);
            if (test.test(log)) {
                books.add(log.bookid);
            }
        }
        return books;
    }

    static long today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
