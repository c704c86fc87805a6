/*
 * Stand-in backend: the home page and browsing (categories, tags, lists, search, history).
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.StandInServer.page;
import static backend.StandInServer.reply;

class BrowseApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.page("kids_index", req -> index(store));
        s.route("kids_category", req -> reply("code", 1, "msg", "ok", "tag_list", store.seed.categories));
        s.route("kids_channel", req -> reply("code", 1, "msg", "ok",
                "books", rows(store, books(store, book -> book.tags.contains(req.param(0))))));
        s.route("kids_bestsellers", req -> {
            List<Store.Book> books = new ArrayList<>(store.seed.books);
            books.sort(Comparator.comparingInt(book -> -buyers(store, book)));
            return items(store, books);
        });
        s.route("kids_limitedtimefree", req -> {
            List<Store.Book> books = new ArrayList<>();
            for (int id : store.seed.limited_free) {
                books.add(store.book(id));
            }
            return items(store, books);
        });
        s.route("kids_newest", req -> {
            List<Store.Book> books = new ArrayList<>(store.seed.books);
            books.sort(Comparator.comparing((Store.Book book) -> book.public_time).reversed());
            int offset = Integer.parseInt(req.param(1));
            List<Map<String, Object>> page = rows(store, page(books, offset, Integer.parseInt(req.param(2))));
            return reply("total", books.size(), "next_offset", offset + page.size(), "books", page);
        });
        s.route("kids_elitemore", req -> {
            List<Store.EliteItem> elite = store.seed.elite.get(req.param(0));
            if (elite == null) {
                return reply("code", 404, "msg", "推荐不存在");
            }
            List<Object> result = new ArrayList<>();
            for (Store.EliteItem item : elite) {
                boolean link = item.type.equals("link");
                result.add(reply("type", item.type,
                        "type_id", link ? 0 : Integer.parseInt(item.target), "link", link ? item.target : "",
                        "title", item.title, "pic", Store.IMAGE_URL));
            }
            return reply("code", 200, "result", result);
        });
        s.route("kids_search_word", req -> {
            List<Object> sw = new ArrayList<>();
            for (String word : store.seed.hot_words) {
                sw.add(reply("name", word));
            }
            return reply("sw", sw);
        });
        s.route("kids_search", req -> {
            String word = req.param(0);
            List<Store.Book> found = books(store, book -> book.book_name.contains(word)
                    || book.book_author.contains(word) || book.book_outline.contains(word));
            return reply("books", rows(store, page(found, (Integer.parseInt(req.param(1)) - 1) * PAGE, PAGE)));
        });
        s.route("kids_history", req -> {
            List<Store.Book> played = new ArrayList<>();
            for (int id : BabyApi.played(store, log -> String.valueOf(log.account).equals(req.param(0)))) {
                played.add(store.book(id));
            }
            return reply("books", rows(store, played));
        });
    }

    private static final int PAGE = 20;

    private static List<Store.Book> books(Store store, Predicate<Store.Book> test) {
        List<Store.Book> books = new ArrayList<>();
        for (Store.Book book : store.seed.books) {
            if (test.test(book)) {
                books.add(book);
            }
        }
        return books;
    }

    private static int buyers(Store store, Store.Book book) {
        int n = 0;
        for (Store.Account account : store.accounts.values()) {
            n += store.owns(account, book) ? 1 : 0;
        }
        return n;
    }

    private static List<Object> tags(Store store, Store.Book book) {
        List<Object> tags = new ArrayList<>();
        for (Store.Category category : store.seed.categories) {
            if (book.tags.contains(category.tag_id)) {
                tags.add(reply("tag_name", category.tag_name));
            }
        }
        return tags;
    }

    /** Books as the lists of a tag, new releases, search and history read them. */
    private static List<Map<String, Object>> rows(Store store, List<Store.Book> books) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Book book : books) {
            rows.add(reply("book_id", book.book_id, "book_name", book.book_name, "book_img", Store.IMAGE_URL,
                    "anchor", book.anchor, "book_outline", book.book_outline, "tags", tags(store, book)));
        }
        return rows;
    }

    /** Books as the best sellers and limited-time free read them: a bare array, type_id the book id. */
    private static List<Object> items(Store store, List<Store.Book> books) {
        List<Object> items = new ArrayList<>();
        for (Store.Book book : books) {
            items.add(reply("type_id", book.book_id, "pic", Store.IMAGE_URL, "title", book.book_name,
                    "book_outline", book.book_outline, "tags", tags(store, book)));
        }
        return items;
    }

    /** The home page: its links call the app's page functions on the `android` object. */
    private static String index(Store store) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>首页</title></head><body>");
        html.append("<p><a href=\"javascript:android.showcategorys()\">分类</a> | ")
                .append("<a href=\"javascript:android.shownewest()\">新书上架</a> | ")
                .append("<a href=\"javascript:android.showbestsellers()\">畅销榜</a> | ")
                .append("<a href=\"javascript:android.showlimitfree()\">限时免费</a></p>");
        html.append("<h3>分类</h3>");
        for (Store.Category category : store.seed.categories) {
            link(html, "showtaglist", "{\"bid\":\"" + category.tag_id + "\",\"bname\":\"" + category.tag_name + "\"}", category.tag_name);
        }
        html.append("<h3>推荐</h3>");
        for (Store.Book book : store.seed.books) {
            link(html, "showalbum", "{\"bid\":\"" + book.book_id + "\",\"bname\":\"" + book.book_name + "\"}", book.book_name);
        }
        html.append("<h3>精选</h3>");
        for (String eliteid : store.seed.elite.keySet()) {
            link(html, "elitemore", "{\"eliteid\":\"" + eliteid + "\",\"title\":\"精选推荐\"}", "精选推荐");
        }
        for (List<Store.EliteItem> items : store.seed.elite.values()) {
            for (Store.EliteItem item : items) {
                if (item.type.equals("link")) {
                    link(html, "showlink", "{\"url\":\"" + item.target + "\"}", item.title);
                }
            }
        }
        for (Store.Compilation compilation : store.seed.compilations) {
            link(html, "showcompilation", "{\"cid\":\"" + compilation.compilation_id + "\",\"cname\":\"" + compilation.name + "\"}", compilation.name);
        }
        return html.append("</body></html>").toString();
    }

    private static void link(StringBuilder html, String function, String args, String text) {
        html.append("<p><a href='javascript:android.").append(function).append("(").append(StandInServer.GSON.toJson(args))
                .append(")'>").append(text).append("</a></p>");
    }
}
