/*
 * The stand-in backend's data, in memory: the catalogue seeded from seed.json (categories, books with
 * sections, audio and pictures, compilations, hot words, elite and limited-free lists, invite rules)
 * and what users do (accounts, tokens, codes, babies, purchases, play log, comments, stars, orders,
 * redeem cards, feedback). No account starts with coins or VIP and no redeem card exists.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static final String IMAGE_URL = "http://img.picturebook.example/files/cover.png";
    public static final String AUDIO_URL = "http://media.picturebook.example/files/audio.mp3";

    public static class Category {
        public String tag_id;
        public String tag_name;
    }

    public static class Pic {
        public int id;
        public String duration;
    }

    public static class Section {
        public int section_id;
        public int section_index;
        public String section_title;
        public int duration;
        public boolean free;
        public List<Pic> pics = new ArrayList<>();
    }

    public static class Book {
        public int book_id;
        /** 0 audio book, 1 picture book */
        public int book_type;
        public String book_name;
        public String book_author;
        public String anchor;
        public String book_outline;
        public String public_time;
        public String fenbei;
        public int pricetype;
        public int play_num;
        public List<String> tags = new ArrayList<>();
        public List<Section> sections = new ArrayList<>();

        public boolean isFree() {
            return Double.parseDouble(fenbei) == 0;
        }
    }

    public static class Compilation {
        public int compilation_id;
        public String name;
        public String subtitle;
        public String tag;
        public String outline;
        public int price_id;
        public String price_fenbei;
        public List<Integer> books = new ArrayList<>();
    }

    public static class EliteItem {
        /** "book", "tag" or "link" */
        public String type;
        public String title;
        public String target;
    }

    public static class Seed {
        public List<Category> categories = new ArrayList<>();
        public List<Book> books = new ArrayList<>();
        public List<Compilation> compilations = new ArrayList<>();
        public List<String> hot_words = new ArrayList<>();
        public List<Integer> limited_free = new ArrayList<>();
        public Map<String, List<EliteItem>> elite = new LinkedHashMap<>();
        public int invite_price_num;
        public List<String> invite_rules = new ArrayList<>();
    }

    public static class Account {
        public int id;
        public String phone;
        public String email;
        public String password;
        public String token;
        public String nickname = "";
        public String avatar = "";
        public String profile = "";
        public int sex;
        public String birthday = "";
        public String province = "";
        public String education = "";
        public String profession = "";
        public String position = "";
        public double fenbei;
        public int isVip;
        public String vipEnd = "";
        public Set<Integer> books = new LinkedHashSet<>();
        public Set<Integer> sections = new LinkedHashSet<>();
        public Set<Integer> compilations = new LinkedHashSet<>();
    }

    public static class Baby {
        public String id;
        public int owner;
        public String name = "";
        public int sex;
        public String birthday = "";
        public String avatar = "";
    }

    public static class PlayLog {
        public int account;
        public String kidsid;
        public int bookid;
        public int articleId;
        public int playtime;
        public long time;
    }

    public static class Comment {
        public int account;
        public int bookid;
        public String content;
        public long time;
    }

    public static class Card {
        public String password;
        public double fenbei;
        public boolean used;
    }

    public final Seed seed;
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** account (phone or e-mail) → the code last sent to it; removed once used */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Baby> babies = new LinkedHashMap<>();
    public final List<PlayLog> playLogs = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** "account:book" → score */
    public final Map<String, Double> stars = new HashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final Map<String, Card> cards = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 10001;

    public Store(Seed seed) {
        this.seed = seed;
    }

    public static Store seeded() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            Store store = new Store(StandInServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
            for (String name : new String[]{"cover.png", "audio.mp3"}) {
                try (InputStream file = Store.class.getResourceAsStream(name)) {
                    store.files.put(name, StandInServer.readAll(file));
                }
            }
            return store;
        }
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** Keeps an uploaded picture, served under /files/, and returns its address. */
    public String putFile(byte[] data) {
        String name = "avatar" + newId() + ".png";
        files.put(name, data);
        return IMAGE_URL.replace("cover.png", name);
    }

    public int newId() {
        return nextId++;
    }

    public Book book(int id) {
        for (Book book : seed.books) {
            if (book.book_id == id) {
                return book;
            }
        }
        return null;
    }

    public Book bookOfSection(int sectionId) {
        for (Book book : seed.books) {
            for (Section section : book.sections) {
                if (section.section_id == sectionId) {
                    return book;
                }
            }
        }
        return null;
    }

    /** The account with this phone number or e-mail address. */
    public Account byName(String name) {
        for (Account account : accounts.values()) {
            if (name != null && (name.equals(account.phone) || name.equals(account.email))) {
                return account;
            }
        }
        return null;
    }

    public Account newAccount(String name) {
        Account account = new Account();
        account.id = newId();
        if (name.contains("@")) {
            account.email = name;
        } else {
            account.phone = name;
        }
        account.nickname = name;
        accounts.put(account.id, account);
        return account;
    }

    /** A new token for the account; the one before it stops working. */
    public String login(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return account.token;
    }

    /** The account whose id ("userid" or "user_id") and token ("apptoken") the request carries, or null. */
    public Account auth(StandInServer.Req req) {
        String token = req.str("apptoken");
        if (token == null) {
            return null;
        }
        Account account = accounts.get(req.num("userid") != 0 ? req.num("userid") : req.num("user_id"));
        return account != null && token.equals(account.token) ? account : null;
    }

    /** Makes a 6-digit code for the account name, keeps it and writes it to the server's log. */
    public String newCode(String name) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        codes.put(name, code);
        StandInServer.LOG.info("code for " + name + ": " + code);
        return code;
    }

    /** True once for the code last sent to the name; the code is then used up. */
    public boolean useCode(String name, String code) {
        if (code != null && code.equals(codes.get(name))) {
            codes.remove(name);
            return true;
        }
        return false;
    }

    public boolean owns(Account account, Book book) {
        return account != null && account.books.contains(book.book_id);
    }
}
