/*
 * PlatformServer - a stand-in for the platform's HTTP API (the server the
 * app posts to under /ynggfwpt-api-web/..., at http://203.0.113.15 / http://203.0.113.10, which
 * cannot be had here). It answers the same endpoints in the JSON shape the app's beans read, from
 * its data file (data.txt next to this file) and in-memory state: users, SMS codes, favourites and
 * browsing history, all lost when it stops. No SMS gateway exists: each code it "sends" is printed.
 *
 * Run (plain JDK 17, no dependencies):  java stubs/server/PlatformServer.java [port [dataFile]]
 * Port 8080 by default (0 picks a free one); binds 127.0.0.1 only. When ready it prints
 *     PlatformServer listening on http://127.0.0.1:<port>
 * then one line per request and one per SMS code: "SMS code 123456 sent to <phone> (type 1 ...)".
 *
 * Requests: GET or POST with form fields (x-www-form-urlencoded, UTF-8) in body and/or query.
 * Answers: HTTP 200, application/json; charset=utf-8, {"code":200 or 500,"msg":..,"data":..}, plus
 * "total" for paged lists (page 1 first, pageSize rows). Unknown paths: HTTP 404, code 404.
 * Trailing spaces (%20) and slashes in the path are ignored.
 * Non-ASCII string literals are unicode-escaped: JDK 17 reads sources in the platform encoding.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class PlatformServer {

    static final String API = "/ynggfwpt-api-web/";
    static PrintStream out;

    // Messages (shown by the app as toasts).
    static final String M_QUERY_OK = "\u67e5\u8be2\u6210\u529f"; // 查询成功
    static final String M_PHONE_BAD = "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7"; // 请输入正确的手机号
    static final String M_SMS_TYPE_BAD = "\u9a8c\u8bc1\u7801\u7c7b\u578b\u9519\u8bef"; // 验证码类型错误
    static final String M_PHONE_TAKEN = "\u8be5\u624b\u673a\u53f7\u5df2\u6ce8\u518c"; // 该手机号已注册
    static final String M_PHONE_UNKNOWN = "\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c"; // 该手机号未注册
    static final String M_SMS_SENT = "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536"; // 验证码已发送，请注意查收
    static final String M_REGISTER_INCOMPLETE = "\u8bf7\u586b\u5199\u5b8c\u6574\u7684\u6ce8\u518c\u4fe1\u606f"; // 请填写完整的注册信息
    static final String M_NAME_SHORT = "\u7528\u6237\u540d\u4e0d\u80fd\u5c11\u4e8e6\u4f4d"; // 用户名不能少于6位
    static final String M_PASSWORD_SHORT = "\u5bc6\u7801\u4e0d\u80fd\u5c11\u4e8e6\u4f4d"; // 密码不能少于6位
    static final String M_NO_CODE = "\u8bf7\u5148\u83b7\u53d6\u9a8c\u8bc1\u7801"; // 请先获取验证码
    static final String M_CODE_WRONG = "\u9a8c\u8bc1\u7801\u9519\u8bef"; // 验证码错误
    static final String M_NAME_TAKEN = "\u7528\u6237\u540d\u5df2\u5b58\u5728"; // 用户名已存在
    static final String M_REGISTER_OK = "\u6ce8\u518c\u6210\u529f"; // 注册成功
    static final String M_LOGIN_EMPTY = "\u8bf7\u8f93\u5165\u7528\u6237\u540d\u548c\u5bc6\u7801"; // 请输入用户名和密码
    static final String M_USER_UNKNOWN = "\u7528\u6237\u4e0d\u5b58\u5728"; // 用户不存在
    static final String M_PASSWORD_WRONG = "\u5bc6\u7801\u9519\u8bef"; // 密码错误
    static final String M_LOGIN_OK = "\u767b\u5f55\u6210\u529f"; // 登录成功
    static final String M_NEW_PASSWORD_EMPTY = "\u8bf7\u8f93\u5165\u65b0\u5bc6\u7801"; // 请输入新密码
    static final String M_RESET_OK = "\u5bc6\u7801\u91cd\u7f6e\u6210\u529f\uff0c\u8bf7\u4f7f\u7528\u65b0\u5bc6\u7801\u767b\u5f55"; // 密码重置成功，请使用新密码登录
    static final String M_AREA_BAD = "\u5730\u533a\u7f16\u7801\u9519\u8bef"; // 地区编码错误
    static final String M_NOT_LOGGED_IN = "\u8bf7\u5148\u767b\u5f55"; // 请先登录
    static final String M_USER_GONE = "\u7528\u6237\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55"; // 用户不存在，请重新登录
    static final String M_ITEM_UNKNOWN = "\u8be5\u4fe1\u606f\u4e0d\u5b58\u5728"; // 该信息不存在
    static final String M_OP_BAD = "\u64cd\u4f5c\u7c7b\u578b\u9519\u8bef"; // 操作类型错误
    static final String M_FAV_ADDED = "\u6536\u85cf\u6210\u529f"; // 收藏成功
    static final String M_FAV_DUPLICATE = "\u60a8\u5df2\u6536\u85cf\u8fc7\u8be5\u4fe1\u606f"; // 您已收藏过该信息
    static final String M_FAV_REMOVED = "\u53d6\u6d88\u6536\u85cf\u6210\u529f"; // 取消收藏成功
    static final String M_FAV_MISSING = "\u60a8\u672a\u6536\u85cf\u8be5\u4fe1\u606f"; // 您未收藏该信息
    static final String M_HIST_ADDED = "\u6d4f\u89c8\u8bb0\u5f55\u5df2\u4fdd\u5b58"; // 浏览记录已保存
    static final String M_HIST_REMOVED = "\u5220\u9664\u6d4f\u89c8\u8bb0\u5f55\u6210\u529f"; // 删除浏览记录成功
    static final String M_HIST_MISSING = "\u8be5\u6d4f\u89c8\u8bb0\u5f55\u4e0d\u5b58\u5728"; // 该浏览记录不存在
    static final String M_NO_SUCH_API = "\u63a5\u53e3\u4e0d\u5b58\u5728"; // 接口不存在
    static final String M_METHOD_BAD = "\u4e0d\u652f\u6301\u7684\u8bf7\u6c42\u65b9\u5f0f"; // 不支持的请求方式
    static final String M_SERVER_ERROR = "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef"; // 服务器内部错误

    public static void main(String[] args) throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        int port = 8080;
        try {
            if (args.length > 0) port = Integer.parseInt(args[0]);
            if (port < 0 || port > 65535) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            System.err.println("usage: java PlatformServer.java [port [dataFile]]  (bad port: " + args[0] + ")");
            System.exit(2);
        }
        Path dataFile = args.length > 1 ? Path.of(args[1]) : locateData();
        Data data = Data.load(dataFile);
        Platform platform = new Platform(data);
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        } catch (IOException e) {
            System.err.println("PlatformServer: cannot listen on 127.0.0.1:" + port + ": " + e.getMessage());
            System.exit(1);
            return;
        }
        server.createContext("/", platform::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        out.println("PlatformServer data " + dataFile + ": " + data.summary());
        out.println("PlatformServer listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** data.txt next to this source file (single-file launch), else under the working directory. */
    static Path locateData() {
        String src = System.getProperty("jdk.launcher.sourcefile");
        if (src != null) return Path.of(src).toAbsolutePath().getParent().resolve("data.txt");
        try {
            Path p = Path.of(PlatformServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path d = (Files.isDirectory(p) ? p : p.getParent()).resolve("data.txt");
            if (Files.exists(d)) return d;
        } catch (Exception ignored) {
            // fall through to the working directory
        }
        Path d = Path.of("stubs", "server", "data.txt");
        return Files.exists(d) ? d : Path.of("data.txt");
    }

    // ---------------------------------------------------------------- data file

    /** One row of the data file. Unused columns are "" or 0 (area, industry, type, status only for trades). */
    record Item(String guid, int daysAgo, LocalTime time, String area, int industry, int type, int status,
                int location, String title, String content) {

        /** Today minus daysAgo at time; a moment later than now (today) counts as now. */
        LocalDateTime published(LocalDateTime now) {
            LocalDateTime t = now.toLocalDate().minusDays(daysAgo).atTime(time);
            return t.isAfter(now) ? now.withNano(0) : t;
        }
    }

    static final class Data {
        static final List<String> GOV = List.of("policyLawList", "policyFileList", "policyExplainList",
                "policyWorkList", "professionalDictList", "demonstrationDocList", "bidEvaluationMethodList");

        final Map<String, List<Item>> sections = new LinkedHashMap<>();
        final Map<String, Item> trades = new HashMap<>();

        List<Item> section(String name) {
            return sections.getOrDefault(name, List.of());
        }

        String summary() {
            StringBuilder sb = new StringBuilder();
            sections.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : ", ").append(k).append(' ').append(v.size()));
            return sb.toString();
        }

        static Data load(Path file) throws IOException {
            Data d = new Data();
            String section = null;
            int lineNo = 0;
            for (String raw : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                lineNo++;
                String line = raw.strip();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1).strip();
                    boolean known = section.equals("trade") || section.equals("train") || section.equals("work")
                            || (section.startsWith("gov/") && GOV.contains(section.substring(4)));
                    if (!known) throw new IllegalArgumentException(file + ":" + lineNo + ": unknown section " + line);
                    d.sections.computeIfAbsent(section, k -> new ArrayList<>());
                    continue;
                }
                if (section == null) throw new IllegalArgumentException(file + ":" + lineNo + ": row before any [section]");
                String[] c = line.split("\\|", -1);
                for (int i = 0; i < c.length; i++) c[i] = c[i].strip();
                int want = section.equals("trade") ? 8 : section.equals("work") ? 6 : 5;
                if (c.length != want) {
                    throw new IllegalArgumentException(file + ":" + lineNo + ": [" + section + "] rows have " + want
                            + " fields separated by '|', found " + c.length);
                }
                Item it;
                try {
                    int days = Integer.parseInt(c[1]);
                    LocalTime time = LocalTime.parse(c[2]);
                    if (section.equals("trade")) {
                        if (!c[3].matches("0(0[1-9]|1[0-7])")) throw new IllegalArgumentException("area " + c[3]);
                        it = new Item(c[0], days, time, c[3], Integer.parseInt(c[4]), Integer.parseInt(c[5]),
                                Integer.parseInt(c[6]), 0, c[7], "");
                        d.trades.put(it.guid(), it);
                    } else if (section.equals("work")) {
                        it = new Item(c[0], days, time, "", 0, 0, 0, Integer.parseInt(c[3]), c[4], c[5]);
                    } else {
                        it = new Item(c[0], days, time, "", 0, 0, 0, 0, c[3], c[4]);
                    }
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException(file + ":" + lineNo + ": bad field: " + e.getMessage());
                }
                d.sections.get(section).add(it);
            }
            return d;
        }
    }

    // ---------------------------------------------------------------- the API

    static final class User {
        final String guid = UUID.randomUUID().toString().replace("-", "");
        final String name;
        final String mobile;
        final String person;
        String password;
        /** Item guids in the order added; the list answers show the last added first. */
        final LinkedHashSet<String> favourites = new LinkedHashSet<>();
        final LinkedHashSet<String> history = new LinkedHashSet<>();

        User(String name, String password, String mobile, String person) {
            this.name = name;
            this.password = password;
            this.mobile = mobile;
            this.person = person;
        }
    }

    static final class Platform {
        static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

        final Data data;
        final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
        final Map<String, User> usersByName = new HashMap<>();
        final Map<String, User> usersByGuid = new HashMap<>();
        final Map<String, User> usersByPhone = new HashMap<>();
        /** "phone/type" -> the last code sent; removed once used. */
        final Map<String, String> smsCodes = new HashMap<>();
        final SecureRandom random = new SecureRandom();

        Platform(Data data) {
            this.data = data;
            routes.put(API + "sysUser/getSMSCode", this::getSMSCode);
            routes.put(API + "sysUser/registerUser", this::registerUser);
            routes.put(API + "sysUser/login", this::login);
            routes.put(API + "sysUser/resetPassword", this::resetPassword);
            routes.put(API + "transactionInformation/everyDayNum", this::everyDayNum);
            routes.put(API + "transactionInformation/policyLawList", this::tradeList);
            routes.put(API + "transactionInformation/collection", f -> mark(f, true));
            routes.put(API + "transactionInformation/history", f -> mark(f, false));
            routes.put(API + "transactionInformation/collectionList", f -> markList(f, true));
            routes.put(API + "transactionInformation/historyList", f -> markList(f, false));
            routes.put(API + "trainNotice/policyLawList", f -> articleList(data.section("train"), f, false));
            routes.put(API + "workInformation/policyLawList", f -> articleList(data.section("work"), f, true));
            for (String g : Data.GOV) {
                routes.put(API + "governmentPublic/" + g, f -> articleList(data.section("gov/" + g), f, false));
            }
        }

        void handle(HttpExchange ex) throws IOException {
            int httpStatus = 200;
            Map<String, Object> answer;
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            try {
                path = normalize(ex.getRequestURI());
                Map<String, String> form = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) parseForm(body, form);
                Function<Map<String, String>, Map<String, Object>> route = routes.get(path);
                if (!method.equals("POST") && !method.equals("GET")) {
                    httpStatus = 405;
                    answer = answer(405, M_METHOD_BAD, null);
                } else if (route == null) {
                    httpStatus = 404;
                    answer = answer(404, M_NO_SUCH_API, null);
                } else {
                    synchronized (this) {
                        answer = route.apply(form);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace(out);
                httpStatus = 500;
                answer = answer(500, M_SERVER_ERROR, null);
            }
            byte[] bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(httpStatus, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
            out.println(method + " " + path + " -> " + answer.get("code") + " " + answer.get("msg")
                    + (answer.containsKey("total") ? " (total " + answer.get("total") + ")" : ""));
        }

        // ---- sysUser

        Map<String, Object> getSMSCode(Map<String, String> f) {
            String phone = param(f, "mobilePhone");
            String type = param(f, "type");
            if (!isPhone(phone)) return message(500, M_PHONE_BAD);
            if (!type.equals("1") && !type.equals("2")) return message(500, M_SMS_TYPE_BAD);
            boolean registered = usersByPhone.containsKey(phone);
            if (type.equals("1") && registered) return message(500, M_PHONE_TAKEN);
            if (type.equals("2") && !registered) return message(500, M_PHONE_UNKNOWN);
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone + "/" + type, code);
            out.println("SMS code " + code + " sent to " + phone + " (type " + type
                    + (type.equals("1") ? " register)" : " reset password)"));
            return message(200, M_SMS_SENT);
        }

        Map<String, Object> registerUser(Map<String, String> f) {
            String name = param(f, "userName");
            String password = f.getOrDefault("password", "");
            String phone = param(f, "mobilePhone");
            String person = param(f, "zhuCeFuZeRen");
            String captcha = param(f, "captcha");
            if (name.isEmpty() || password.isEmpty() || phone.isEmpty() || person.isEmpty() || captcha.isEmpty()) {
                return message(500, M_REGISTER_INCOMPLETE);
            }
            if (!isPhone(phone)) return message(500, M_PHONE_BAD);
            if (name.length() < 6) return message(500, M_NAME_SHORT);
            if (password.length() < 6) return message(500, M_PASSWORD_SHORT);
            String expected = smsCodes.get(phone + "/1");
            if (expected == null) return message(500, M_NO_CODE);
            if (!expected.equals(captcha)) return message(500, M_CODE_WRONG);
            if (usersByName.containsKey(name)) return message(500, M_NAME_TAKEN);
            if (usersByPhone.containsKey(phone)) return message(500, M_PHONE_TAKEN);
            User u = new User(name, password, phone, person);
            usersByName.put(name, u);
            usersByGuid.put(u.guid, u);
            usersByPhone.put(phone, u);
            smsCodes.remove(phone + "/1");
            out.println("User " + name + " registered, guid " + u.guid);
            return message(200, M_REGISTER_OK);
        }

        Map<String, Object> login(Map<String, String> f) {
            String name = param(f, "userName");
            String password = f.getOrDefault("password", "");
            if (name.isEmpty() || password.isEmpty()) return answer(500, M_LOGIN_EMPTY, null);
            User u = usersByName.get(name);
            if (u == null) return answer(500, M_USER_UNKNOWN, null);
            if (!u.password.equals(password)) return answer(500, M_PASSWORD_WRONG, null);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("guid", u.guid);
            d.put("user_name", u.name);
            d.put("zhu_ce_fu_ze_ren", u.person);
            d.put("user_mobile", u.mobile);
            return answer(200, M_LOGIN_OK, d);
        }

        Map<String, Object> resetPassword(Map<String, String> f) {
            String phone = param(f, "mobilePhone");
            String captcha = param(f, "captcha");
            String password = f.getOrDefault("password", "");
            if (!isPhone(phone)) return message(500, M_PHONE_BAD);
            User u = usersByPhone.get(phone);
            if (u == null) return message(500, M_PHONE_UNKNOWN);
            if (password.isEmpty()) return message(500, M_NEW_PASSWORD_EMPTY);
            if (password.length() < 6) return message(500, M_PASSWORD_SHORT);
            String expected = smsCodes.get(phone + "/2");
            if (expected == null) return message(500, M_NO_CODE);
            if (!expected.equals(captcha)) return message(500, M_CODE_WRONG);
            u.password = password;
            smsCodes.remove(phone + "/2");
            out.println("User " + u.name + " reset the password");
            return message(200, M_RESET_OK);
        }

        // ---- transactionInformation

        Map<String, Object> everyDayNum(Map<String, String> f) {
            String area = param(f, "area");
            if (area.isEmpty()) area = "000";
            if (!area.matches("0(0\\d|1[0-7])")) return answer(500, M_AREA_BAD, null);
            int[] n = new int[8];
            for (Item it : data.section("trade")) {
                boolean inArea = area.equals("000") || area.equals(it.area());
                if (it.daysAgo() == 0 && inArea && it.industry() >= 1 && it.industry() <= 7) n[it.industry()]++;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            String[] keys = {null, "num_gcjs", "num_zfcg", "num_td", "num_ck", "num_tk", "num_swzc", "num_gq"};
            for (int i = 1; i <= 7; i++) d.put(keys[i], n[i]);
            return answer(200, M_QUERY_OK, d);
        }

        Map<String, Object> tradeList(Map<String, String> f) {
            int industry = intParam(f, "industryType", 0);
            int type = intParam(f, "noticetype", 0);
            String area = param(f, "area");
            String title = param(f, "title");
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime since = switch (intParam(f, "time", 0)) {
                case 1 -> now.minusWeeks(1);
                case 2 -> now.minusMonths(1);
                case 3 -> now.minusMonths(3);
                case 4 -> now.minusMonths(6);
                case 5 -> now.minusYears(1);
                default -> null;
            };
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Item it : newestFirst(data.section("trade"), now)) {
                if (industry != 0 && it.industry() != industry) continue;
                if (type != 0 && it.type() != type) continue;
                if (!area.isEmpty() && !area.equals("000") && !area.equals(it.area())) continue;
                if (since != null && it.published(now).isBefore(since)) continue;
                if (!matches(it, title)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("guid", it.guid());
                r.put("title", it.title());
                r.put("status", it.status());
                DateTimeFormatter fmt = it.industry() == 2 && it.type() == 4 ? DASHED : COMPACT;
                r.put("publish_time", it.published(now).format(fmt));
                rows.add(r);
            }
            return page(rows, f);
        }

        /** collection (favourites) or history: type 1 adds DataGuid for userGuid, type 2 removes it. */
        Map<String, Object> mark(Map<String, String> f, boolean favourite) {
            String userGuid = param(f, "userGuid");
            if (userGuid.isEmpty()) return message(500, M_NOT_LOGGED_IN);
            User u = usersByGuid.get(userGuid);
            if (u == null) return message(500, M_USER_GONE);
            String guid = param(f, "DataGuid");
            if (guid.isEmpty()) guid = param(f, "dataGuid");
            if (!data.trades.containsKey(guid)) return message(500, M_ITEM_UNKNOWN);
            LinkedHashSet<String> set = favourite ? u.favourites : u.history;
            switch (param(f, "type")) {
                case "1":
                    if (favourite) {
                        if (set.contains(guid)) return message(500, M_FAV_DUPLICATE);
                        set.add(guid);
                        return message(200, M_FAV_ADDED);
                    }
                    set.remove(guid); // viewing again moves it to the top
                    set.add(guid);
                    return message(200, M_HIST_ADDED);
                case "2":
                    if (!set.remove(guid)) return message(500, favourite ? M_FAV_MISSING : M_HIST_MISSING);
                    return message(200, favourite ? M_FAV_REMOVED : M_HIST_REMOVED);
                default:
                    return message(500, M_OP_BAD);
            }
        }

        Map<String, Object> markList(Map<String, String> f, boolean favourite) {
            String userGuid = param(f, "userGuid");
            if (userGuid.isEmpty()) return answer(500, M_NOT_LOGGED_IN, null);
            User u = usersByGuid.get(userGuid);
            if (u == null) return answer(500, M_USER_GONE, null);
            List<String> guids = new ArrayList<>(favourite ? u.favourites : u.history);
            LocalDateTime now = LocalDateTime.now();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = guids.size() - 1; i >= 0; i--) {
                Item it = data.trades.get(guids.get(i));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("data_guid", it.guid());
                r.put("title", it.title());
                r.put("publish_time", it.published(now).format(COMPACT));
                r.put("industry_type", it.industry());
                r.put("noticetype", it.type());
                rows.add(r);
            }
            return page(rows, f);
        }

        // ---- trainNotice, workInformation, governmentPublic

        Map<String, Object> articleList(List<Item> items, Map<String, String> f, boolean byLocation) {
            String title = param(f, "title");
            String location = byLocation ? param(f, "publishLocation") : "";
            LocalDateTime now = LocalDateTime.now();
            ZoneId zone = ZoneId.systemDefault();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Item it : newestFirst(items, now)) {
                if (!location.isEmpty() && !location.equals(String.valueOf(it.location()))) continue;
                if (!matches(it, title)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("guid", it.guid());
                r.put("title", it.title());
                r.put("content", it.content());
                r.put("publish_time", String.valueOf(it.published(now).atZone(zone).toInstant().toEpochMilli()));
                rows.add(r);
            }
            return page(rows, f);
        }

        // ---- helpers

        static List<Item> newestFirst(List<Item> items, LocalDateTime now) {
            List<Item> sorted = new ArrayList<>(items);
            sorted.sort(Comparator.comparing((Item it) -> it.published(now)).reversed()
                    .thenComparing(Item::guid));
            return sorted;
        }

        static boolean matches(Item it, String titlePart) {
            return titlePart.isEmpty() || it.title().toLowerCase().contains(titlePart.toLowerCase());
        }

        static boolean isPhone(String s) {
            return s.matches("1\\d{10}");
        }

        static String param(Map<String, String> f, String name) {
            String v = f.get(name);
            return v == null ? "" : v.strip();
        }

        static int intParam(Map<String, String> f, String name, int fallback) {
            try {
                return Integer.parseInt(param(f, name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        static Map<String, Object> answer(int code, String msg, Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("msg", msg);
            m.put("data", data);
            return m;
        }

        /** Endpoints whose data the app toasts carry the message in both msg and data. */
        static Map<String, Object> message(int code, String msg) {
            return answer(code, msg, msg);
        }

        /** One page (page 1 first, pageSize rows, default 12) with the total row count. */
        static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> f) {
            int page = Math.max(1, intParam(f, "page", 1));
            int size = Math.min(100, Math.max(1, intParam(f, "pageSize", 12)));
            int from = (int) Math.min((long) (page - 1) * size, rows.size());
            int to = Math.min(from + size, rows.size());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("msg", M_QUERY_OK);
            m.put("total", rows.size());
            m.put("data", new ArrayList<>(rows.subList(from, to)));
            return m;
        }

        /** Decoded path without repeated slashes and without trailing spaces (%20) or slashes. */
        static String normalize(URI uri) {
            String p = uri.getPath() == null ? "/" : uri.getPath();
            p = p.replaceAll("/{2,}", "/").replaceAll("[\\s/]+$", "");
            return p.isEmpty() ? "/" : p;
        }

        static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- minimal JSON output

    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(sb, o);
            return sb.toString();
        }

        static void write(StringBuilder sb, Object o) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else if (o instanceof Map<?, ?> m) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (o instanceof Collection<?> c) {
                sb.append('[');
                boolean first = true;
                for (Object v : c) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, v);
                }
                sb.append(']');
            } else {
                quote(sb, o.toString());
            }
        }

        static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    case '\b' -> sb.append("\\b");
                    case '\f' -> sb.append("\\f");
                    default -> {
                        if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                    }
                }
            }
            sb.append('"');
        }
    }
}
