/*
 * Stand-in backend: accounts: registration, login, codes, passwords, binding, profile.
 * Accounts are keyed by phone or e-mail; the password is kept as the app sends it (its SHA hash).
 */
package backend;

import static backend.StandInServer.reply;

class AccountApi {

    static void register(StandInServer s) {
        Store store = s.store;
        s.signedIn("kids_userinfo", "code", (a, req) -> reply("code", 1, "msg", "ok", "info",
                reply("avatar", a.avatar, "nickname", a.nickname,
                        "profile", a.profile, "sex", a.sex, "birthday", a.birthday, "province", a.province,
                        "education", a.education, "position", a.position, "profession", a.profession,
                        "fenbei", a.fenbei, "is_vip", a.isVip, "vip_end_dateVIP", a.vipEnd)));
        s.route("kids_checkuser", req -> store.byName(req.str("username")) == null
                ? reply("code", 1, "msg", "ok") : reply("code", 0, "msg", "该账号已注册"));
        StandInServer.Handler sendCode = req -> {
            if (store.byName(req.str("username")) != null) {
                return reply("code", 4, "msg", "该账号已注册");
            }
            store.newCode(req.str("username"));
            return reply("code", 1, "msg", "验证码已发送");
        };
        s.route("app_checkmobile", sendCode);
        s.route("app_checkEmail", sendCode);
        s.route("kids_registersms2", req -> register(store, req.str("nickname"), req));
        s.route("kids_registeremail", req -> register(store, req.str("username"), req));
        s.route("app_checklogin3", req -> {
            Store.Account a = store.byName(req.str("username"));
            if (a == null || !req.str("password").equals(a.password)) {
                return reply("code", 0, "msg", "账号或密码错误");
            }
            return loggedIn(store, a);
        });
        s.route("get_validcode", req -> {
            store.newCode(req.str("username"));
            return reply("code", 1, "msg", "验证码已发送");
        });
        s.route("mobile_login", req -> {
            String phone = req.str("mobile");
            if (!store.useCode(phone, req.str("checkcode"))) {
                return reply("code", 0, "msg", "验证码错误");
            }
            Store.Account a = store.byName(phone);
            return loggedIn(store, a != null ? a : store.newAccount(phone));
        });
        s.route("kids_reset_password2", req -> {
            Store.Account a = store.byName(req.str("username"));
            if (a == null) {
                return reply("code", 0, "msg", "账号不存在");
            }
            if (!store.useCode(req.str("username"), req.str("checkcode"))) {
                return reply("code", 0, "msg", "验证码错误");
            }
            a.password = req.str("password");
            return reply("code", 200, "msg", "密码修改成功");
        });
        s.signedIn("user_bindinfo", "errorcode", (a, req) -> reply("errorcode", 200, "msg", "ok",
                "result", reply("phone_audit", a.phone == null ? 1 : 2, "email_audit", a.email == null ? 1 : 2,
                        "qq", 1, "wechat", 1, "weibo", 1)));
        s.signedIn("kids_binduser", "code", (a, req) -> {
            String name = req.str("name");
            Store.Account owner = store.byName(name);
            if (owner != null && owner != a) {
                return reply("code", 0, "msg", "该账号已被绑定");
            }
            if ("email".equals(req.str("type"))) {
                a.email = name;
            } else {
                a.phone = name;
            }
            return reply("code", 200, "msg", "绑定成功");
        });
        s.signedIn("app_usercancel", "errorcode", (a, req) -> {
            store.accounts.remove(a.id);
            return reply("errorcode", 200, "msg", "账号已注销");
        });
        s.signedIn("kids_saveuserinfo", "code", (a, req) -> {
            a.nickname = req.str("nickname");
            a.profile = req.str("profile");
            a.sex = req.num("sex");
            a.birthday = req.str("birthday");
            a.province = req.str("province");
            a.education = req.str("education");
            a.profession = req.str("profession");
            a.position = req.str("position");
            return reply("code", 1, "msg", "保存成功");
        });
        s.signedIn("kids_saveuseravatar", "errorcode", (a, req) -> {
            if (req.files.isEmpty()) {
                return reply("errorcode", 400, "msg", "请选择图片");
            }
            a.avatar = store.putFile(req.files.get(0));
            return reply("errorcode", 200, "msg", "头像上传成功");
        });
    }

    /** A new account for the name if the code sent to it is right and the name is free. */
    private static Object register(Store store, String name, StandInServer.Req req) {
        if (store.byName(name) != null) {
            return reply("code", 0, "msg", "该账号已注册");
        }
        if (!store.useCode(name, req.str("checkcode"))) {
            return reply("code", 0, "msg", "验证码错误");
        }
        store.newAccount(name).password = req.str("password");
        return reply("code", 1, "msg", "注册成功");
    }

    private static Object loggedIn(Store store, Store.Account a) {
        return reply("code", 200, "msg", "登录成功", "user_info", reply("user_id", a.id, "apptoken", store.login(a)));
    }
}
