// Back-end stand-in: the JSON API (/Server/Api/<controller>/<action>) of the app's server, answered from
// the Store. Each response carries exactly the keys of the app bean that its caller maps it into, in the
// envelope {"code", "message", "data"}: "100" success, "203" a wrong or revoked token, "201" a refused
// request with its reason in message.
package qxjzfp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static qxjzfp.server.Store.COUNTY;
import static qxjzfp.server.Store.s;

class Api {
    private static final List<String> ANONYMOUS = Arrays.asList("user/login", "user/register", "slider/lists", "news/lists",
            "news/newstype", "news/fu_ping_221", "town/poortrend", "town/sanyou_info", "village/wuyou_info", "house/loantohouse",
            "exporttable/lists", "qrcode/tempbenefit");
    private static final String[] SHIQI = {"mqsjqk", "kzzcxj", "xhbfcs", "jyjdjy", "jxgcgz", "hbxszl", "wshdgf", "wnxzbf", "hjhjzz",
            "qzzxrk", "ytzfml", "yggjcf", "ymsyjs", "ygwscs", "ytrhyhdl", "ygjkah", "ytsyjj", "ygzjty"};
    private static final String[] DETAIL = {"id", "title", "describe", "created_time", "file_type", "status", "year", "file"};
    private static final String[] LOAN = {"loan_hu_num_2016", "loan_money_2016", "loan_hu_num_2017", "loan_money_2017",
            "loan_hu_num_2018", "loan_money_2018"};
    private static final String[] SANYOU_NUMS = {"nyrk_num_2014", "jdlk_hu_num_2014", "jdlk_person_num_2014", "ytp_hu_num_1417",
            "ytp_person_num_1417", "sypkrk_hu_num_1417", "sypkrk_person_num_1417", "jhtp_hu_num_2018", "jhtp_person_num_2018",
            "sypkrk_hu_num_2018", "sypkrk_person_num_2018"};
    private static final String[] YIPI = {"shengchan", "生产就业", "yimin", "移民搬迁", "dibao", "低保兜底", "yiliao", "医疗扶持",
            "zaihou", "灾后重建", "jiaoyu", "教育资助", "lvyou", "旅游"};
    private static final String[] TYPES = {"yiban", "一般贫困户", "wubao", "五保贫困户", "dibao", "低保贫困户"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store db;

    Api(Store db) {
        this.db = db;
    }

    interface Handler {
        Map<String, Object> answer(Map<String, Object> user, Map<String, String> form, String base);
    }

    /** Answers one call (null: no such route); route is "controller/action" in lower case, base the server's URL as the client sees it. */
    Map<String, Object> call(String route, Map<String, String> p, String base) {
        Handler h = handler(route);
        Map<String, Object> u = user(p);
        return h == null ? null : u == null && !ANONYMOUS.contains(route) ? denied(route) : h.answer(u, p, base);
    }

    private Handler handler(String route) {
        switch (route) {
            case "user/login": return (u, p, base) -> login(p);
            case "user/tokenlogin": return (u, p, base) -> ok();
            case "user/updatepwd": return (u, p, base) -> updatePassword(u, p);
            case "user/edit": return (u, p, base) -> editUser(u, p);
            case "user/register": return (u, p, base) -> register(p);
            case "user/uptoken": return (u, p, base) -> upToken(u);
            case "user/versioncompare": return (u, p, base) -> version(base);
            case "town/lists": return (u, p, base) -> townList(u, p);
            case "town/detail": return (u, p, base) -> townDetail(p);
            case "village/lists": return (u, p, base) -> villageList(u, p);
            case "village/detail": return (u, p, base) -> villageDetail(p);
            case "village/getpoorrate": return (u, p, base) -> poorRate(p);
            case "house/lists": return (u, p, base) -> houseList(u, p);
            case "house/detail": return (u, p, base) -> found(houseDetail(db.house(v(p, "code"))), db.house(v(p, "code")), "贫困户不存在");
            case "house/edit": return (u, p, base) -> editHouse(p);
            case "person/edit": return (u, p, base) -> editPerson(p);
            case "house/addincome": return (u, p, base) -> addIncome(p);
            case "house/incomelist": return (u, p, base) -> incomeList(p);
            case "house/removeincome": return (u, p, base) -> removeIncome(p);
            case "banqian/house": return (u, p, base) -> moveHouses(u, p);
            case "detailed/lists": return (u, p, base) -> records(p, false);
            case "detailed/detailedinfo": return (u, p, base) -> records(p, true);
            case "detailed/mine": return (u, p, base) -> myRecords(u, p);
            case "detailed/create": return (u, p, base) -> createRecord(u, p);
            case "detailed/remove": return (u, p, base) -> removeRecord(u, p);
            case "detailed/ranking": return (u, p, base) -> ranking(p);
            case "detailed/template": return (u, p, base) -> template(p);
            case "favorite/lists": return (u, p, base) -> favorites(u, p);
            case "favorite/addobject": return (u, p, base) -> follow(u, p);
            case "favorite/cancel": return (u, p, base) -> unfollow(u, p);
            case "news/newstype": return (u, p, base) -> newsTypes(p);
            case "news/lists": return (u, p, base) -> newsList(p);
            case "notice/lists": return (u, p, base) -> notices(u, p);
            case "slider/lists": return (u, p, base) -> sliders(p);
            case "news/oneplusn": return (u, p, base) -> ok(onePlusN());
            case "news/fu_ping_221": return (u, p, base) -> project221(p);
            case "special/spetypelist": return (u, p, base) -> ok(list(db.rows("fund_types"), "id", "name"));
            case "special/listproject": return (u, p, base) -> funds(p);
            case "special/listdetpro": return (u, p, base) -> projects(p);
            case "special/listvilpro": return (u, p, base) -> villageProjects(p);
            case "special/detail": return (u, p, base) -> found(projectDetail(db.find("projects", "id", v(p, "id"))), db.find("projects", "id", v(p, "id")), "项目不存在");
            case "special/listprogress": return (u, p, base) -> progressList(p);
            case "special/addprogress": return (u, p, base) -> addProgress(u, p);
            case "special/removeprogress": return (u, p, base) -> db.delete("progress", "id", v(p, "id")) > 0 ? ok() : err("记录不存在");
            case "principal/vilprilist": return (u, p, base) -> principals(p);
            case "principal/gettype": return (u, p, base) -> ok(list(db.rows("principal_types"), "id", "name"));
            case "principal/getdetpri": return (u, p, base) -> principalPairs(p);
            case "account/authlists": return (u, p, base) -> pairs(u, p);
            case "principal/addhouserelation": return (u, p, base) -> addPair(u, p);
            case "principal/delhouserelation": return (u, p, base) -> removePair(u, p);
            case "exporttable/lists": return (u, p, base) -> exportTable(p);
            case "town/sanyou_info": return (u, p, base) -> sanyou(p);
            case "village/wuyou_info": return (u, p, base) -> wuyou(p);
            case "town/poortrend": return (u, p, base) -> poorTrend(p);
            case "house/loantohouse": return (u, p, base) -> loans(p);
            case "aixinbangfu/lists": return (u, p, base) -> aixin(p);
            case "qrcode/tempbenefit": return (u, p, base) -> benefits(p, base);
            default: return null;
        }
    }

    // ---- envelope and row helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok() {
        return map("code", "100", "message", "成功");
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", "100", "message", "成功", "data", data);
    }

    private static Map<String, Object> err(String message) {
        return map("code", "201", "message", message);
    }

    /** For callers that read data whatever the code: the data, with code 201 when the object is unknown. */
    private static Map<String, Object> found(Map<String, Object> data, Object object, String missing) {
        Map<String, Object> m = object == null ? err(missing) : ok();
        m.put("data", data);
        return m;
    }

    /** A wrong token: code 203, with the data the callers that never check the code read anyway. */
    private Map<String, Object> denied(String route) {
        Map<String, Object> m = map("code", "203", "message", "登录已失效，请重新登录");
        switch (route) {
            case "village/getpoorrate": m.put("data", map("yiban_nums", "0", "dibao_nums", "0", "nums", "0")); break;
            case "special/detail": m.put("data", projectDetail(null)); break;
            case "special/spetypelist": case "principal/gettype": m.put("data", new ArrayList<>()); break;
            case "news/oneplusn": m.put("data", map("list", Collections.singletonList(map("title", "", "jihua", "", "son", new ArrayList<>())))); break;
            default:
        }
        return m;
    }

    /** A form value; missing, empty and "null" are all "". */
    private static String v(Map<String, String> p, String key) {
        String s = p.get(key);
        return s == null || s.equals("null") ? "" : s.trim();
    }

    /** The row's values under exactly these keys ("" when missing; file lists become [{url}]). */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            Object o = row == null ? null : row.get(k);
            m.put(k, k.equals("file") ? urls(o) : o instanceof List || o instanceof Map ? o : o == null ? "" : o.toString());
        }
        return m;
    }

    private static List<Map<String, Object>> list(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            out.add(pick(r, keys));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> urls(Object keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (keys instanceof List) {
            for (Object k : (List<Object>) keys) {
                out.add(map("url", k.toString()));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> strings(Object o) {
        return o instanceof List ? (List<String>) o : new ArrayList<String>();
    }

    /** The requested page (page from 1, page_size 10 by default), or everything when no page is asked for. */
    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        if (v(p, "page").isEmpty()) {
            return l;
        }
        int page = Math.max(1, num(v(p, "page"))), size = v(p, "page_size").isEmpty() ? 10 : Math.max(1, num(v(p, "page_size")));
        int from = Math.min(l.size(), (page - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object o) {
        return String.valueOf(o);
    }

    private static String now() {
        return str(System.currentTimeMillis() / 1000);
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingDouble((Map<String, Object> r) -> num100(s(r, "created_time")))
                .thenComparingDouble(r -> num100(s(r, "id"))).reversed());
        return l;
    }

    /** Files sent as files[0], files[1] … (or file[0] …), in order. */
    private static List<String> indexed(Map<String, String> p, String name) {
        List<String> l = new ArrayList<>();
        for (int i = 0; p.containsKey(name + "[" + i + "]"); i++) {
            l.add(v(p, name + "[" + i + "]"));
        }
        return l;
    }

    // ---- users, areas and scope

    private Map<String, Object> user(Map<String, String> p) {
        String id = db.tokenUser(v(p, "access_token"));
        return id != null && id.equals(v(p, "user_id")) ? db.find("users", "id", id) : null;
    }

    private static int role(Map<String, Object> u) {
        return num(s(u, "role_id"));
    }

    private static boolean admin(Map<String, Object> u) {
        return role(u) == 1 || role(u) == 2;
    }

    private boolean townIn(Map<String, Object> u, Map<String, Object> t) {
        List<String> area = strings(u.get("area"));
        if (area.contains(COUNTY) || area.contains(s(t, "code"))) {
            return true;
        }
        for (Map<String, Object> vl : db.where("villages", "town_code", s(t, "code"))) {
            if (area.contains(s(vl, "code"))) {
                return true;
            }
        }
        return false;
    }

    private boolean villageIn(Map<String, Object> u, Map<String, Object> vl) {
        List<String> area = strings(u.get("area"));
        return vl != null && (area.contains(COUNTY) || area.contains(s(vl, "town_code")) || area.contains(s(vl, "code")));
    }

    /** A household is the user's when it lies in the user's area or is paired with the user (helpers, role 6). */
    private boolean houseIn(Map<String, Object> u, Map<String, Object> h) {
        for (Map<String, Object> pr : db.where("pairs", "house_code", s(h, "code"))) {
            if (s(pr, "account_id").equals(s(u, "id"))) {
                return true;
            }
        }
        return villageIn(u, db.village(s(h, "village_code")));
    }

    private boolean objectIn(Map<String, Object> u, String codeType, String code) {
        switch (codeType) {
            case "1": return strings(u.get("area")).contains(COUNTY);
            case "2": return db.town(code) != null && townIn(u, db.town(code));
            case "3": return villageIn(u, db.village(code));
            case "4": case "15": return db.house(code) != null && houseIn(u, db.house(code));
            default: return false;
        }
    }

    private String townName(String code) {
        return s(db.town(code), "name");
    }

    /** A copy of the row with the village_name and town_name of its village (or of its town_code when it has no village). */
    private Map<String, Object> named(Map<String, Object> row, String villageCode) {
        Map<String, Object> m = row == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(row);
        Map<String, Object> vl = db.village(villageCode);
        m.put("village_name", s(vl, "name"));
        m.put("town_name", townName(vl != null ? s(vl, "town_code") : s(row, "town_code")));
        return m;
    }

    private Map<String, Object> named(Map<String, Object> row) {
        return named(row, s(row, "village_code"));
    }

    // ---- user

    private Map<String, Object> login(Map<String, String> p) {
        Map<String, Object> u = db.user(v(p, "username"));
        if (u == null || v(p, "password").isEmpty() || !s(u, "password").equals(v(p, "password"))) {
            return err("用户名或密码错误");
        }
        List<Map<String, Object>> follows = new ArrayList<>();
        for (Map<String, Object> f : db.where("favorites", "user_id", s(u, "id"))) {
            follows.add(map("object_code", s(f, "object_code"), "attention_type", s(f, "type")));
        }
        return ok(map("name", s(u, "name"), "username", s(u, "username"), "position", s(u, "position"), "mobile", s(u, "mobile"),
                "access_token", db.issueToken(s(u, "id")), "user_id", s(u, "id"), "principal_id", s(u, "principal_id"),
                "role_id", role(u), "remark", s(u, "remark"), "attention_objects", follows));
    }

    private Map<String, Object> updatePassword(Map<String, Object> u, Map<String, String> p) {
        if (!s(u, "password").equals(v(p, "oldpwd"))) {
            return err("原密码错误");
        }
        if (!v(p, "newpwd").matches("[A-Za-z0-9]{6,30}")) {
            return err("新密码须为6-30位字母或数字");
        }
        u.put("password", v(p, "newpwd"));
        db.revokeUser(s(u, "id"));
        return ok();
    }

    private Map<String, Object> editUser(Map<String, Object> u, Map<String, String> p) {
        String field = v(p, "name");
        Map<String, Object> target = db.find("users", "id", v(p, "id").isEmpty() ? s(u, "id") : v(p, "id"));
        if (target == null || !(target == u || admin(u))) {
            return err("无权修改该用户");
        }
        if (!Arrays.asList("name", "mobile", "remark", "position").contains(field)) {
            return err("不能修改该项");
        }
        target.put(field, v(p, "value"));
        return ok(pick(target, "name", "mobile", "remark", "position"));
    }

    private Map<String, Object> register(Map<String, String> p) {
        String message = null;
        Map<String, Object> h = findHouse(v(p, "house_name"), v(p, "cardid"));
        if (v(p, "username").isEmpty() || !v(p, "password").matches("[A-Za-z0-9]+")) {
            message = "用户名或密码格式不对";
        } else if (db.user(v(p, "username")) != null) {
            message = "该用户名已存在";
        } else if (h == null) {
            message = "未找到该贫困户";
        }
        if (message != null) {
            return map("code", "201", "message", message, "data", message);
        }
        Map<String, Object> u = db.insert("users", map("username", v(p, "username"), "password", v(p, "password"), "name", v(p, "username"),
                "mobile", "", "position", "", "remark", "", "role_id", "6", "principal_id", "", "area", new ArrayList<>()));
        db.insert("pairs", map("account_id", s(u, "id"), "house_code", s(h, "code"), "created_time", now()));
        return map("code", "100", "message", "成功", "data", "注册成功");
    }

    private Map<String, Object> findHouse(String name, String cardid) {
        for (Map<String, Object> h : db.rows("houses")) {
            if (!name.isEmpty() && s(h, "name").equals(name) && s(h, "cardid").equalsIgnoreCase(cardid)) {
                return h;
            }
        }
        return null;
    }

    private Map<String, Object> upToken(Map<String, Object> u) {
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String policy = "{\"scope\":\"qxjzfp\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "qxjzfp:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        db.addUpToken(token, s(u, "id"));
        return ok(map("uptoken", token));
    }

    private Map<String, Object> version(String base) {
        List<Map<String, Object>> l = db.rows("versions");
        Map<String, Object> last = l.isEmpty() ? null : l.get(l.size() - 1);
        String path = s(last, "downloadPath");
        return ok(map("versionCode", s(last, "versionCode"), "downloadPath", path.startsWith("/") ? base + path : path));
    }

    // ---- towns, villages, households

    private List<Map<String, Object>> housesOfVillages(List<Map<String, Object>> villages) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> vl : villages) {
            l.addAll(db.where("houses", "village_code", s(vl, "code")));
        }
        return l;
    }

    private static boolean poor(Map<String, Object> h) {
        return !"非贫困户".equals(s(h, "type"));
    }

    /** Household and people counts, and the poor households by measure (yipi) and by type. */
    private Map<String, Object> counts(List<Map<String, Object>> houses) {
        int persons = 0, poorPersons = 0, poorHouses = 0;
        long income = 0;
        Map<String, Object> yipi = new LinkedHashMap<>(), type = new LinkedHashMap<>();
        int[] y = new int[YIPI.length / 2], t = new int[TYPES.length / 2];
        for (Map<String, Object> h : houses) {
            int n = db.where("persons", "house_code", s(h, "code")).size();
            persons += n;
            if (poor(h)) {
                poorHouses++;
                poorPersons += n;
                income += num(s(h, "income"));
                for (int i = 0; i < y.length; i++) {
                    y[i] += YIPI[2 * i + 1].equals(s(h, "yipi")) ? 1 : 0;
                }
                for (int i = 0; i < t.length; i++) {
                    t[i] += TYPES[2 * i + 1].equals(s(h, "type")) ? 1 : 0;
                }
            }
        }
        for (int i = 0; i < y.length; i++) {
            yipi.put(YIPI[2 * i], str(y[i]));
        }
        for (int i = 0; i < t.length; i++) {
            type.put(TYPES[2 * i], str(t[i]));
        }
        return map("house_num", str(houses.size()), "person_num", str(persons), "poor_house_num", str(poorHouses),
                "poor_person_num", str(poorPersons), "poor_income", str(poorHouses == 0 ? 0 : income / poorHouses), "by_yipi", yipi, "by_type", type);
    }

    private int recordCount(String codeType, String code) {
        int n = 0;
        for (Map<String, Object> r : db.where("detailed", "code_type", codeType)) {
            n += s(r, "code").equals(code) && !s(r, "status").equals("127") ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> townList(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : db.rows("towns")) {
            if ((!"1".equals(v(p, "onlymine")) || townIn(u, t)) && s(t, "name").contains(v(p, "name"))) {
                l.add(pick(t, "code", "name"));
            }
        }
        return ok(map("total_num", str(l.size()), "towns", page(l, p)));
    }

    private Map<String, Object> townDetail(Map<String, String> p) {
        Map<String, Object> t = db.town(v(p, "code"));
        if (t == null) {
            return err("乡镇不存在");
        }
        List<Map<String, Object>> villages = db.where("villages", "town_code", s(t, "code"));
        Map<String, Object> c = counts(housesOfVillages(villages)), row = new LinkedHashMap<>(t);
        row.putAll(c);
        int poorVillages = 0;
        String maxYear = "";
        for (Map<String, Object> vl : villages) {
            poorVillages += "贫困村".equals(s(vl, "type")) ? 1 : 0;
            maxYear = s(vl, "tuopin_year").compareTo(maxYear) > 0 ? s(vl, "tuopin_year") : maxYear;
        }
        row.put("detailed_num", str(recordCount("2", s(t, "code"))));
        row.put("village_num", str(villages.size()));
        row.put("poor_village_num", str(poorVillages));
        row.put("max_tuopin_year", maxYear);
        return ok(map("info", pick(row, "code", "name", "pinyin", "part_id", "house_num", "person_num", "poor_house_num", "poor_person_num",
                "poor_income", "detailed_num", "updated_time", "village_num", "poor_village_num", "max_tuopin_year", "zu_num",
                "dangyuan_num", "cunguan_num"), "yipi", c.get("by_yipi"), "type", c.get("by_type"), "detailed_log", new ArrayList<>()));
    }

    private Map<String, Object> villageList(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> vl : db.rows("villages")) {
            if ((!"1".equals(v(p, "onlymine")) || villageIn(u, vl)) && (v(p, "town_code").isEmpty() || s(vl, "town_code").equals(v(p, "town_code")))
                    && s(vl, "name").contains(v(p, "name"))) {
                Map<String, Object> row = named(vl, s(vl, "code"));
                row.putAll(counts(housesOfVillages(Collections.singletonList(vl))));
                l.add(pick(row, "code", "name", "house_num", "poor_house_num", "tuopin_year", "type", "town_code", "town_name"));
            }
        }
        return ok(map("total_num", str(l.size()), "village", page(l, p)));
    }

    private Map<String, Object> villageDetail(Map<String, String> p) {
        Map<String, Object> vl = db.village(v(p, "code"));
        if (vl == null) {
            return err("村不存在");
        }
        List<Map<String, Object>> houses = housesOfVillages(Collections.singletonList(vl));
        Map<String, Object> c = counts(houses), row = named(vl, s(vl, "code")), tuopin = new LinkedHashMap<>();
        row.putAll(c);
        row.put("detailed_num", str(recordCount("3", s(vl, "code"))));
        for (int year = 2015; year <= 2019; year++) {
            int n = 0;
            for (Map<String, Object> h : houses) {
                n += poor(h) && s(h, "tuopin_year").equals(str(year)) ? 1 : 0;
            }
            tuopin.put(str(year), str(n));
        }
        return ok(map("yipi", c.get("by_yipi"), "type", c.get("by_type"), "info", pick(row, "code", "name", "town_code", "town_name", "tuopin_year",
                "type", "zu_num", "dangyuan", "cunguan", "house_num", "person_num", "poor_house_num", "poor_person_num", "detailed_num",
                "updated_time", "xinnongbao", "xinnonghe"), "tuopin", tuopin));
    }

    private Map<String, Object> poorRate(Map<String, String> p) {
        Map<String, Object> c = counts(db.where("houses", "village_code", v(p, "village_code")));
        @SuppressWarnings("unchecked")
        Map<String, Object> type = (Map<String, Object>) c.get("by_type");
        return ok(map("yiban_nums", type.get("yiban"), "dibao_nums", type.get("dibao"), "nums", c.get("poor_house_num")));
    }

    private Map<String, Object> houseList(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> h : db.rows("houses")) {
            if (poor(h) && houseIn(u, h) && (v(p, "village_code").isEmpty() || s(h, "village_code").equals(v(p, "village_code")))
                    && s(h, "name").contains(v(p, "name"))) {
                l.add(pick(named(h), "code", "name", "type", "town_name", "village_name", "income", "mobile", "file"));
            }
        }
        return ok(map("total_num", str(l.size()), "house", page(l, p)));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> houseDetail(Map<String, Object> h) {
        String code = s(h, "code");
        List<Map<String, Object>> helpers = new ArrayList<>(), persons = new ArrayList<>();
        if (h != null) {
            for (Map<String, Object> a : db.where("assigns", "house_code", code)) {
                helpers.add(pick(db.find("principals", "id", s(a, "principal_id")), "name", "mobile", "remark"));
            }
            for (Map<String, Object> pr : db.where("pairs", "house_code", code)) {
                helpers.add(pick(db.find("users", "id", s(pr, "account_id")), "name", "mobile", "remark"));
            }
            persons = db.where("persons", "house_code", code);
        }
        Map<String, Object> shiqi = h == null ? null : (Map<String, Object>) h.get("shiqi");
        return map("info", pick(named(h), "name", "mobile", "cardid", "town_name", "village_name", "zu", "income", "zhipin",
                "tuopin_year", "type", "banqian_status", "banqian_year", "banqian_anzhimianji", "file"),
                "house", map("shiqi", pick(shiqi, SHIQI)),
                "person", list(persons, "id", "name", "relation", "gender", "nation", "cardid", "edu", "health", "labour", "status"),
                "principal", helpers);
    }

    private Map<String, Object> editHouse(Map<String, String> p) {
        Map<String, Object> h = db.house(v(p, "code"));
        List<String> files = indexed(p, "file");
        if (h == null || files.isEmpty()) {
            return err(h == null ? "贫困户不存在" : "没有上传文件");
        }
        h.put("file", files);
        return ok();
    }

    private Map<String, Object> editPerson(Map<String, String> p) {
        Map<String, Object> person = db.find("persons", "id", v(p, "id"));
        if (person == null || !Arrays.asList("0", "1", "2").contains(v(p, "status"))) {
            return err("修改失败");
        }
        person.put("status", v(p, "status"));
        return ok();
    }

    private Map<String, Object> addIncome(Map<String, String> p) {
        if (db.house(v(p, "house_code")) == null || v(p, "year").isEmpty() || v(p, "income").isEmpty()) {
            return err("请填写年份和收入");
        }
        for (Map<String, Object> r : db.where("incomes", "house_code", v(p, "house_code"))) {
            if (s(r, "year").equals(v(p, "year"))) {
                r.put("income", v(p, "income"));
                return ok();
            }
        }
        db.insert("incomes", map("house_code", v(p, "house_code"), "year", v(p, "year"), "income", v(p, "income")));
        return ok();
    }

    private Map<String, Object> incomeList(Map<String, String> p) {
        List<Map<String, Object>> l = db.where("incomes", "house_code", v(p, "house_code"));
        l.sort(Comparator.comparing((Map<String, Object> r) -> s(r, "year")).reversed());
        return map("code", "100", "message", "成功", "incomeBean", list(l, "id", "income", "year"));
    }

    private Map<String, Object> removeIncome(Map<String, String> p) {
        return !v(p, "id").isEmpty() && db.delete("incomes", "id", v(p, "id")) > 0 ? ok() : err("记录不存在");
    }

    private Map<String, Object> moveHouses(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> h : db.rows("houses")) {
            if (Arrays.asList("1", "2", "3").contains(s(h, "banqian_status")) && houseIn(u, h) && s(h, "name").contains(v(p, "name"))) {
                l.add(pick(named(h), "code", "name", "mobile", "town_name", "village_name", "banqian_status", "banqian_anzhi_type", "banqian_year"));
            }
        }
        return ok(map("total_num", str(l.size()), "house", page(l, p)));
    }

    // ---- records (detailed)

    /** detailed/lists, or Detailed/detailedInfo (mine=true: only the posts of account_id). */
    private Map<String, Object> records(Map<String, String> p, boolean mine) {
        String author = mine ? v(p, "account_id") : "";
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : db.where("detailed", "code_type", v(p, "code_type"))) {
            if (!s(r, "status").equals("127") && (v(p, "code").isEmpty() || s(r, "code").equals(v(p, "code")))
                    && (v(p, "group").isEmpty() || s(r, "group").equals(v(p, "group"))) && s(r, "title").contains(v(p, "title"))
                    && (author.isEmpty() || s(r, "user_id").equals(author))) {
                l.add(r);
            }
        }
        return ok(map("total_num", str(l.size()), "detailBean", list(page(newestFirst(l), p), DETAIL)));
    }

    private Map<String, Object> myRecords(Map<String, Object> u, Map<String, String> p) {
        String status = v(p, "status");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : db.where("detailed", "user_id", s(u, "id"))) {
            if (status.isEmpty() || status.equals("100") ? !s(r, "status").equals("127") : s(r, "status").equals(status)) {
                l.add(r);
            }
        }
        return ok(map("total_num", str(l.size()), "detailBean", list(page(newestFirst(l), p), DETAIL)));
    }

    private Map<String, Object> createRecord(Map<String, Object> u, Map<String, String> p) {
        if (v(p, "code_type").isEmpty() || v(p, "title").isEmpty()) {
            return err("标题和类型不能为空");
        }
        db.insert("detailed", map("code_type", v(p, "code_type"), "code", v(p, "code"), "group", v(p, "group"), "title", v(p, "title"),
                "describe", v(p, "content"), "file_type", v(p, "file_type").isEmpty() ? "1" : v(p, "file_type"), "year", v(p, "year"),
                "longitude", v(p, "longitude"), "latitude", v(p, "latitude"), "status", "0", "user_id", s(u, "id"), "created_time", now(),
                "file", indexed(p, "files")));
        return ok();
    }

    private Map<String, Object> removeRecord(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> r = db.find("detailed", "id", v(p, "id"));
        if (r == null || s(r, "status").equals("127")) {
            return err("记录不存在");
        }
        if (!s(r, "user_id").equals(s(u, "id")) && !admin(u) && !objectIn(u, s(r, "code_type"), s(r, "code"))) {
            return err("无权删除该记录");
        }
        r.put("status", "127");
        return ok();
    }

    private Map<String, Object> ranking(Map<String, String> p) {
        boolean villages = "3".equals(v(p, "type"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : db.rows(villages ? "villages" : "towns")) {
            int[] n = new int[2];
            for (Map<String, Object> r : db.where("detailed", "code_type", villages ? "3" : "2")) {
                if (s(r, "code").equals(s(o, "code")) && (s(r, "status").equals("0") || s(r, "status").equals("1"))) {
                    n[num(s(r, "status"))]++;
                }
            }
            l.add(map("name", s(o, "name"), "town_name", townName(villages ? s(o, "town_code") : s(o, "code")),
                    "not_reviewed", str(n[0]), "normal", str(n[1])));
        }
        l.sort(Comparator.comparingInt((Map<String, Object> r) -> num(s(r, "normal"))).reversed());
        return ok(map("total_num", str(l.size()), "list", page(l, p)));
    }

    private Map<String, Object> template(Map<String, String> p) {
        Map<String, Object> found = null;
        for (Map<String, Object> t : db.where("templates", "code_type", v(p, "code_type"))) {
            if (s(t, "group").equals(v(p, "group")) || s(t, "group").isEmpty() && found == null) {
                found = t;
            }
        }
        return ok(map("template", found == null ? new ArrayList<>() : strings(found.get("template"))));
    }

    // ---- favourites

    private Map<String, Object> favorites(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : db.where("favorites", "user_id", s(u, "id"))) {
            String code = s(f, "object_code"), type = s(f, "type");
            Map<String, Object> row = map("object_code", code);
            if (type.equals("3")) {
                row.putAll(named(db.house(code)));
                row.put("house_name", s(db.house(code), "name"));
            } else if (type.equals("2")) {
                row.putAll(named(db.village(code), code));
            } else {
                row.put("town_name", townName(code));
                row.put("country", s(db.find("county", "code", COUNTY), "name"));
            }
            l.add(pick(row, "object_code", "house_name", "village_name", "town_name", "country", "mobile"));
        }
        return ok(map("nums", str(l.size()), "results", page(l, p)));
    }

    private Map<String, Object> follow(Map<String, Object> u, Map<String, String> p) {
        String type = v(p, "type"), code = v(p, "code");
        Map<String, Object> o = type.equals("1") ? db.town(code) : type.equals("2") ? db.village(code) : type.equals("3") ? db.house(code) : null;
        if (o == null) {
            return err("关注对象不存在");
        }
        for (Map<String, Object> f : db.where("favorites", "user_id", s(u, "id"))) {
            if (s(f, "object_code").equals(code)) {
                return err("已关注");
            }
        }
        db.insert("favorites", map("user_id", s(u, "id"), "type", type, "object_code", code));
        return ok();
    }

    private Map<String, Object> unfollow(Map<String, Object> u, Map<String, String> p) {
        int n = 0;
        for (Map<String, Object> f : db.where("favorites", "user_id", s(u, "id"))) {
            if (s(f, "object_code").equals(v(p, "code"))) {
                n += db.delete("favorites", "id", s(f, "id"));
            }
        }
        return n > 0 ? ok() : err("未关注");
    }

    // ---- news, notices, banner, 1+N

    private Map<String, Object> newsTypes(Map<String, String> p) {
        return ok(list(db.where("news_types", "pid", v(p, "pid").isEmpty() ? "1" : v(p, "pid")), "id", "name"));
    }

    private Map<String, Object> newsList(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> n : db.rows("news")) {
            String pid = s(db.find("news_types", "id", s(n, "type_id")), "pid");
            if ((v(p, "status").isEmpty() || s(n, "status").equals(v(p, "status"))) && (v(p, "type_id").isEmpty() || s(n, "type_id").equals(v(p, "type_id")))
                    && (v(p, "pid").isEmpty() || pid.equals(v(p, "pid")))) {
                Map<String, Object> row = new LinkedHashMap<>(n);
                row.put("town_name", townName(s(n, "town_code")));
                l.add(row);
            }
        }
        return ok(map("total_num", str(l.size()), "news", list(page(newestFirst(l), p), "id", "title", "cover", "created_time", "town_name")));
    }

    private boolean read(String noticeId, String userId) {
        for (Map<String, Object> r : db.where("notice_reads", "notice_id", noticeId)) {
            if (s(r, "user_id").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The notice as user userId sees it (status "1" once read), or null; marks it read when asked. */
    Map<String, Object> notice(String id, String userId, boolean markRead) {
        Map<String, Object> n = db.find("notices", "id", id);
        if (n != null && markRead && !userId.isEmpty() && !read(id, userId)) {
            db.insert("notice_reads", map("id", UUID.randomUUID().toString(), "notice_id", id, "user_id", userId));
        }
        if (n != null) {
            n = new LinkedHashMap<>(n);
            n.put("status", read(id, userId) ? "1" : "0");
        }
        return n;
    }

    private Map<String, Object> notices(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> n : db.rows("notices")) {
            Map<String, Object> row = notice(s(n, "id"), s(u, "id"), false);
            if (v(p, "status").isEmpty() || s(row, "status").equals(v(p, "status"))) {
                l.add(row);
            }
        }
        return ok(map("total_num", str(l.size()), "notice", list(page(newestFirst(l), p), "id", "title", "status", "type_id", "created_time")));
    }

    private Map<String, Object> sliders(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : db.rows("sliders")) {
            if (v(p, "status").isEmpty() || s(r, "status").equals(v(p, "status"))) {
                l.add(r);
            }
        }
        l.sort(Comparator.comparingInt(r -> num(s(r, "sort"))));
        return ok(map("slider", list(l, "name", "file_path")));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> onePlusN() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : db.rows("onen")) {
            l.add(map("title", s(r, "title"), "jihua", s(r, "jihua"),
                    "son", list((List<Map<String, Object>>) r.get("son"), "son_title", "son_jihua", "son_jianshe")));
        }
        return map("list", l);
    }

    // ---- special-fund projects

    private Map<String, Object> funds(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : db.rows("funds")) {
            if (v(p, "type").isEmpty() || s(f, "type").equals(v(p, "type"))) {
                List<Map<String, Object>> ps = db.where("projects", "special_funds_id", s(f, "id"));
                int done = 0;
                double real = 0;
                for (Map<String, Object> pr : ps) {
                    done += "2".equals(s(pr, "status_id")) ? 1 : 0;
                    real += Double.parseDouble(s(pr, "money_real"));
                }
                l.add(map("id", s(f, "id"), "name", s(f, "name"), "nums", str(ps.size()), "nums_real", str(done),
                        "money_real", String.format(Locale.ROOT, "%.4f", real), "money_daowei", s(f, "money_daowei")));
            }
        }
        return ok(map("total_num", str(l.size()), "list", page(l, p)));
    }

    private Map<String, Object> projects(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> pr : db.rows("projects")) {
            if ((v(p, "special_funds_id").isEmpty() || s(pr, "special_funds_id").equals(v(p, "special_funds_id"))) && s(pr, "name").contains(v(p, "name"))) {
                l.add(pick(named(pr), "id", "name", "money", "money_real", "jindu", "town_name", "village_name"));
            }
        }
        return ok(map("total_num", str(l.size()), "list", page(l, p)));
    }

    private Map<String, Object> villageProjects(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> pr : db.rows("vil_projects")) {
            Map<String, Object> row = named(pr);
            if ((v(p, "special_funds_id").isEmpty() || s(pr, "special_funds_id").equals(v(p, "special_funds_id")))
                    && s(row, "village_name").contains(v(p, "village_name"))) {
                l.add(pick(row, "town_name", "village_name", "money", "scale", "created_time", "special_funds_id"));
            }
        }
        return ok(map("total_num", str(l.size()), "list", page(l, p)));
    }

    private static Map<String, Object> projectDetail(Map<String, Object> pr) {
        return pick(pr, "name", "money", "desc", "address", "content", "nature", "created_time", "status_id");
    }

    private Map<String, Object> progressList(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : db.where("progress", "detailed_project_id", v(p, "detailed_project_id"))) {
            if ((v(p, "group").isEmpty() || s(r, "group").equals(v(p, "group"))) && (v(p, "type").isEmpty() || s(r, "type").equals(v(p, "type")))) {
                l.add(r);
            }
        }
        return ok(map("total_num", str(l.size()), "list", list(page(newestFirst(l), p), "id", "file_type", "created_time", "status", "progress", "file")));
    }

    private Map<String, Object> addProgress(Map<String, Object> u, Map<String, String> p) {
        if (db.find("projects", "id", v(p, "detailed_project_id")) == null) {
            return err("项目不存在");
        }
        db.insert("progress", map("detailed_project_id", v(p, "detailed_project_id"), "progress", v(p, "progress"),
                "file_type", v(p, "file_type").isEmpty() ? "1" : v(p, "file_type"), "group", v(p, "group"), "type", v(p, "type"), "year", v(p, "year"),
                "longitude", v(p, "longitude"), "latitude", v(p, "latitude"), "status", "0", "user_id", s(u, "id"), "created_time", now(),
                "file", indexed(p, "files")));
        return ok();
    }

    // ---- helpers (principals) and pairings

    private Map<String, Object> principals(Map<String, String> p) {
        boolean house = "2".equals(v(p, "class"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : db.where("assigns", "class", house ? "2" : "1")) {
            if (s(a, house ? "house_code" : "village_code").equals(v(p, house ? "house_code" : "village_code"))) {
                Map<String, Object> pr = new LinkedHashMap<>(db.find("principals", "id", s(a, "principal_id")));
                pr.put("type_name", s(db.find("principal_types", "id", s(pr, "type_id")), "name"));
                l.add(pick(pr, "name", "type_name", "company", "position", "mobile"));
            }
        }
        return ok(map("list", page(l, p)));
    }

    private Map<String, Object> principalPairs(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : db.rows("assigns")) {
            Map<String, Object> pr = db.find("principals", "id", s(a, "principal_id"));
            if (s(pr, "type_id").equals(v(p, "type")) && s(pr, "name").contains(v(p, "name"))) {
                Map<String, Object> row = s(a, "house_code").isEmpty() ? named(null, s(a, "village_code")) : named(db.house(s(a, "house_code")));
                row.put("principal_name", s(pr, "name"));
                l.add(pick(row, "principal_name", "town_name", "village_name"));
            }
        }
        return ok(map("total_num", str(l.size()), "helpBean", page(l, p)));
    }

    private Map<String, Object> pairs(Map<String, Object> u, Map<String, String> p) {
        String account = admin(u) && !v(p, "account_id").isEmpty() ? v(p, "account_id") : s(u, "id");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> pr : db.where("pairs", "account_id", account)) {
            Map<String, Object> row = named(db.house(s(pr, "house_code")));
            row.put("id", s(pr, "id"));
            row.put("house_code", s(pr, "house_code"));
            row.put("house_name", s(db.house(s(pr, "house_code")), "name"));
            l.add(pick(row, "id", "house_code", "house_name", "town_name", "village_name"));
        }
        return ok(l);
    }

    private Map<String, Object> addPair(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> h = findHouse(v(p, "house_name"), v(p, "cardid"));
        if (h == null) {
            return err("未找到该贫困户，请核对姓名和身份证号");
        }
        for (Map<String, Object> pr : db.where("pairs", "account_id", s(u, "id"))) {
            if (s(pr, "house_code").equals(s(h, "code"))) {
                return err("已与该户结对");
            }
        }
        db.insert("pairs", map("account_id", s(u, "id"), "house_code", s(h, "code"), "created_time", now()));
        return ok();
    }

    private Map<String, Object> removePair(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> pr = db.find("pairs", "id", v(p, "id"));
        if (pr == null || !(s(pr, "account_id").equals(s(u, "id")) || admin(u))) {
            return err("删除失败");
        }
        db.delete("pairs", "id", v(p, "id"));
        return ok();
    }

    // ---- statistics tables

    /** Rows of a table for the month (yyyyMM); "" means the latest month that has rows. */
    private List<Map<String, Object>> month(String table, String date) {
        List<Map<String, Object>> all = db.where("table_rows", "table", table);
        if (date.isEmpty()) {
            for (Map<String, Object> r : all) {
                date = s(r, "date").compareTo(date) > 0 ? s(r, "date") : date;
            }
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (s(r, "date").equals(date)) {
                Map<String, Object> row = named(r);
                row.put("sort", str(l.size() + 1));
                l.add(row);
            }
        }
        return l;
    }

    /** Column sums of the rows, as integers or with two decimals when any value has them. */
    private static Map<String, Object> sums(List<Map<String, Object>> rows, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            double sum = 0;
            boolean dec = false;
            for (Map<String, Object> r : rows) {
                sum += num100(s(r, k)) / 100.0;
                dec |= s(r, k).contains(".");
            }
            m.put(k, dec ? String.format(Locale.ROOT, "%.2f", sum) : str(Math.round(sum)));
        }
        return m;
    }

    private static long num100(String s) {
        try {
            return Math.round(Double.parseDouble(s) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String rate(String part, String whole) {
        long w = num100(whole);
        return String.format(Locale.ROOT, "%.2f", w == 0 ? 0.0 : 100.0 * num100(part) / w);
    }

    private static final String[] REDUCE_ROW;

    static {
        List<String> k = new ArrayList<>(Arrays.asList("id", "town_code", "town_name", "village_code", "village_name"));
        k.addAll(Arrays.asList(SANYOU_NUMS));
        for (int m = 4; m <= 12; m++) {
            k.add("poor_house_num_" + m);
            k.add("poor_person_num_" + m);
        }
        k.addAll(Arrays.asList("wcjd", "date", "created_time", "status", "sort"));
        REDUCE_ROW = k.toArray(new String[0]);
    }

    /**
     * ExportTable/lists. Most tables answer {table_info{table_header, col_info, info}, list}; poor_trend (ReduceEntiy) also pages and
     * carries the whole table_info; sanyou_info (TableEntity) names its rows itemList.
     */
    private Map<String, Object> exportTable(Map<String, String> p) {
        String name = v(p, "table_name");
        Map<String, Object> t = db.find("export_tables", "table_name", name);
        if (t == null) {
            return err("报表不存在");
        }
        List<String> cols = strings(t.get("cols"));
        List<Map<String, Object>> colInfo = new ArrayList<>();
        for (String c : cols) {
            colInfo.add(map("name", c));
        }
        Map<String, Object> info = map("id", s(t, "id"), "table_name", name, "table_header", GSON.toJson(t.get("header")),
                "col_length", str(cols.size() - 1), "row_header", s(t, "row_header"), "col_info", GSON.toJson(colInfo), "info", s(t, "info"));
        List<Map<String, Object>> rows = month(name, v(p, "date"));
        String[] keys = name.equals("poor_trend") ? REDUCE_ROW : cols.toArray(new String[0]);
        List<Map<String, Object>> l = list(page(rows, p), keys);
        if (name.equals("poor_trend")) {
            return ok(map("page", Math.max(1, num(v(p, "page"))), "page_size", v(p, "page_size").isEmpty() ? 10 : num(v(p, "page_size")),
                    "total_num", str(rows.size()), "table_info", info, "list", l));
        }
        return ok(map("table_info", pick(info, "table_header", "col_info", "info"), name.equals("sanyou_info") ? "itemList" : "list", l));
    }

    private Map<String, Object> sanyou(Map<String, String> p) {
        List<Map<String, Object>> rows = month("town_sanyou", v(p, "date"));
        List<String> keys = new ArrayList<>(Arrays.asList("id", "town_code", "town_name", "village_code", "village_name"));
        keys.addAll(Arrays.asList(SANYOU_NUMS));
        keys.addAll(Arrays.asList("wsy_person_num_2018", "zxx_person_num_2018", "bmfwzx_person_num_2018", "tuopinlianluoren", "status", "date"));
        return ok(map("head", sums(rows, SANYOU_NUMS), "list", list(page(rows, p), keys.toArray(new String[0])),
                "page", Math.max(1, num(v(p, "page"))), "page_size", v(p, "page_size").isEmpty() ? 10 : num(v(p, "page_size")),
                "total_num", str(rows.size())));
    }

    private Map<String, Object> wuyou(Map<String, String> p) {
        List<Map<String, Object>> rows = month("village_wuyou", v(p, "date"));
        return ok(map("total_num", str(rows.size()), "head", sums(rows, "nyrk_num", "pkrk_num", "ytp_person_num_1417", "jhtp_person_num_2018"),
                "list", list(page(rows, p), "village_name", "nyrk_num", "pkrk_num", "ytp_person_num_1417", "jhtp_person_num_2018", "jtjy", "yhl",
                        "whs", "wss", "txwl", "yidipkfsl", "jhtcnd", "sftc", "tpbllr")));
    }

    private Map<String, Object> poorTrend(Map<String, String> p) {
        List<Map<String, Object>> rows = month("town_trend", v(p, "date"));
        for (Map<String, Object> r : rows) {
            r.put("finish_rate", rate(s(r, "db_person_num"), s(r, "jhjp_person_num")));
        }
        Map<String, Object> head = sums(rows, "jhjp_person_num", "db_hu_num", "db_person_num");
        head.put("finish_rate", rate(s(head, "db_person_num"), s(head, "jhjp_person_num")));
        return ok(map("total_num", str(rows.size()), "head", head,
                "list", list(page(rows, p), "town_name", "jhjp_person_num", "db_hu_num", "db_person_num", "finish_rate")));
    }

    private Map<String, Object> loans(Map<String, String> p) {
        List<Map<String, Object>> rows = month("loan_to_person", v(p, "date"));
        List<String> keys = new ArrayList<>(Collections.singletonList("town_name"));
        keys.addAll(Arrays.asList(LOAN));
        return ok(map("total_num", str(rows.size()), "head", sums(rows, LOAN), "list", list(page(rows, p), keys.toArray(new String[0]))));
    }

    /** news/fu_ping_221: the 22+1 table's rows, with the completion rate as a fraction. */
    private Map<String, Object> project221(Map<String, String> p) {
        List<Map<String, Object>> rows = month("fu_ping_221", v(p, "date"));
        for (Map<String, Object> r : rows) {
            r.put("wanchenglv", String.format(Locale.ROOT, "%.4f", num100(s(r, "wanchenglv")) / 10000.0));
        }
        return ok(map("head", sums(rows, "jhztrzj", "ljwczjtr", "bfzj"),
                "list", list(rows, "zxmc", "zxjhnr", "date", "jhztrzj", "ssrw", "ljwczjtr", "bfzj", "wanchenglv", "beizhu")));
    }

    // ---- social help

    private Map<String, Object> aixin(Map<String, String> p) {
        List<Map<String, Object>> l = v(p, "type").isEmpty() ? db.rows("aixin") : db.where("aixin", "type", v(p, "type"));
        return ok(map("total_num", str(l.size()), "list", list(page(l, p), "id", "project", "jiansheneirong", "vname", "money")));
    }

    /** Qrcode/tempBenefit; logo is loaded as given, so a stored key becomes its /FileManager/ URL. */
    private Map<String, Object> benefits(Map<String, String> p, String base) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> b : db.where("benefits", "house_code", v(p, "house_code"))) {
            Map<String, Object> row = new LinkedHashMap<>(b);
            row.put("logo", s(b, "logo").startsWith("http") ? s(b, "logo") : base + "/FileManager/" + s(b, "logo"));
            row.put("rate", String.format(Locale.ROOT, "%.4f", num100(s(b, "has_payed")) / Math.max(1.0, num100(s(b, "total_money")))));
            l.add(pick(row, "name", "logo", "created_time", "total_money", "has_payed", "rate", "image_nums", "focus_nums"));
        }
        return ok(l);
    }
}
