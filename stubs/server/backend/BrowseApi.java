/*
 * Stand-in backend: the home page and browsing (categories, tags, lists, search, history).
 */
package backend;

import static backend.StandInServer.reply;

class BrowseApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.page("kids_index", req -> index(store));
        s.route("kids_category", req -> reply("code", 1, "msg", "ok", "tag_list", store.seed.categories));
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
