/*
 * Stand-in backend: babies and the baby-mode lists.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.StandInServer.reply;

class BabyApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("kids_childlist", req -> {
            Store.Account account = store.auth(req);
            if (account == null) {
                return reply("code", 0, "msg", "登录超时,请重新登录");
            }
            List<Object> info = new ArrayList<>();
            for (Store.Baby baby : store.babies.values()) {
                if (baby.owner == account.id) {
                    info.add(reply("user_id", baby.id, "nickname", baby.name, "avatar_small", baby.avatar,
                            "listen_duration", minutes(store, baby.id) + "分钟"));
                }
            }
            return reply("code", 1, "msg", "ok", "info", info);
        });
    }

    /** Minutes the baby has listened, from the play log. */
    static int minutes(Store store, String kidsid) {
        int seconds = 0;
        for (Store.PlayLog log : store.playLogs) {
            if (kidsid.equals(log.kidsid)) {
                seconds += log.playtime;
            }
        }
        return seconds / 60;
    }
}
