/*
 * Stand-in backend: accounts: registration, login, codes, passwords, binding, profile.
 */
package backend;

import static backend.StandInServer.reply;

class AccountApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("kids_userinfo", req -> {
            Store.Account a = store.auth(req);
            if (a == null) {
                return reply("code", 0, "msg", "登录超时,请重新登录");
            }
            return reply("code", 1, "msg", "ok", "info", reply("avatar", a.avatar, "nickname", a.nickname,
                    "profile", a.profile, "sex", a.sex, "birthday", a.birthday, "province", a.province,
                    "education", a.education, "position", a.position, "profession", a.profession,
                    "fenbei", a.fenbei, "is_vip", a.isVip, "vip_end_dateVIP", a.vipEnd));
        });
    }
}
