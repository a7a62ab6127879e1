/*
 * Replacement for the app's API server, which can't be had here. It answers only the URLs that the
 * app calls (GET /sfsjapp/api/v1/*.zl, JSON named as the app's beans), computing every answer from
 * its data file (stubs/apiserver/data.json) and the request. What the app changes (read marks,
 * sign-ups, passwords, explanations, tokens) is kept in memory until the server stops.
 * Start: java apiserver.ApiServer [port] (port 20000 when none is given), on 127.0.0.1.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class ApiServer {

    public static final Path DATA = Paths.get("stubs", "apiserver", "data.json");
    private static final String PREFIX = "/sfsjapp/api/v1/";
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>(); // token -> person id
    private final HttpServer server;

    public ApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20000;
        new ApiServer(port, DATA);
        System.out.println("API server replacement on http://127.0.0.1:" + port + PREFIX);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(PREFIX.length()).replace(".zl", "");
        JsonObject answer;
        synchronized (this) {
            answer = answer(name, query(exchange.getRequestURI().getRawQuery()));
        }
        byte[] body = (answer == null ? "" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private JsonObject answer(String name, Map<String, String> p) {
        if (name.equals("login_fx")) {
            return login(p);
        }
        String personId = p.get("person_id");
        boolean sendsToken = !name.equals("activity_sing_up") && !name.equals("rccrossarea_detail")
                && !name.equals("addrccrossarea");
        if (sendsToken) {
            String owner = tokens.get(p.get("token"));
            if (owner == null || (personId != null && !personId.equals(owner))) {
                return code(403, "登录已失效，请重新登录");
            }
            if (personId == null) {
                personId = owner;
            }
        }
        switch (name) {
            case "rcperson_detail":
                return personDetail(personId);
            case "rcperson_list":
                return personList(p);
            case "notice_list_fx":
                return page(p, "notice_list", rows("notices", personId, "notice_send_time", "notice_id",
                        "is_read", "notice_send_time", "notice_title", "notice_send_user"));
            case "notice_detail_fx":
                return noticeDetail(personId, p.get("notice_id"));
            case "activity_list_fx":
                return activityList(p, personId);
            case "activity_detail":
                return activityDetail(personId, p.get("activity_id"));
            case "activity_sing_up":
                return signUp(personId, p.get("activity_id"));
            case "personrcawpun_list":
                return page(p, "rcawpunVo_list", withPerson(personId, rows("rewards", personId, "apdate",
                        "rcawpunid", "apdate", "apcode", "apcode_str")));
            case "personrcawpun_detail":
                return rewardDetail(personId, p.get("rcawpunid"));
            case "apppersonrcedupubwork_list":
                return monthly(p, personId, "services", "workdate", "workhours", "rcedupubworkVo_list",
                        "nedupubwork", "service_hours_per_month");
            case "apppersonrcedupubworkdetail_list":
                return page(p, "rcedupubworkVo_list", withPerson(personId, ofMonth(p, rows("services", personId,
                        "workdate", "rcedupubworkid", "workdate", "workplace", "workhours", "workexam", "orgname"),
                        "workdate")));
            case "apppersonRceducen_list":
                return monthly(p, personId, "studies", "educendate", "educenhours", "rceducenVo_list",
                        "nrceducen", "study_hours_per_month");
            case "apppersonrceducendetail_list":
                return page(p, "rceducenVo_list", withPerson(personId, ofMonth(p, rows("studies", personId,
                        "educendate", "educendate", "educenplace", "educenhours"), "educendate")));
            case "personrccrossarea_list":
                return page(p, "rccrossPersonListVo", rows("crossareas", personId, "crossdate",
                        "rccrossareaid", "crossdate", "crosstype", "crosstype_str"));
            case "rccrossarea_detail":
                return crossAreaDetail(personId, p.get("rccrossareaid"));
            case "addrccrossarea":
                return addExplain(p.get("rccrossareaid"), p.get("crossexplain"));
            case "appaccount_updatepassword":
                return changePassword(personId, p.get("newpassword"));
            default:
                return null;
        }
    }

    private static JsonObject code(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject ok() {
        return code(200, "成功");
    }

    private JsonObject login(Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("login_name").getAsString().equals(p.get("login_name"))
                    && account.get("login_password").getAsString().equals(p.get("login_password"))) {
                String personId = account.get("person_id").getAsString();
                tokens.values().remove(personId); // one session an account: an earlier token stops working
                String token = UUID.randomUUID().toString();
                tokens.put(token, personId);
                JsonObject person = find("persons", "rcpersonid", personId);
                JsonObject answer = ok();
                answer.addProperty("token", token);
                answer.addProperty("rcperonid", personId);
                answer.addProperty("rcperonname", person.get("personname").getAsString());
                answer.addProperty("rcperiod", person.get("rcstartdate").getAsString() + "至"
                        + person.get("rcenddate").getAsString());
                return answer;
            }
        }
        return code(401, "账号或密码错误");
    }

    private JsonObject find(String table, String idField, String id) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A person's records of a table, newest first, as objects with the named fields only. */
    private List<JsonObject> rows(String table, String personId, String dateField, String... fields) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("person_id").getAsString().equals(personId)) {
                rows.add(pick(record, fields));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get(dateField).getAsString()).reversed());
        return rows;
    }

    private static JsonObject pick(JsonObject record, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.add(field, record.get(field));
        }
        return row;
    }

    /** Adds the person's name, type and monitor level, which each row of some lists carries. */
    private List<JsonObject> withPerson(String personId, List<JsonObject> rows) {
        JsonObject person = find("persons", "rcpersonid", personId);
        for (JsonObject row : rows) {
            for (String field : new String[] {"personname", "sex", "rctype", "rctype_str", "monitorlevel", "monitorlevel_str"}) {
                row.add(field, person.get(field));
            }
        }
        return rows;
    }

    private static List<JsonObject> ofMonth(Map<String, String> p, List<JsonObject> rows, String dateField) {
        String month = String.format("%s-%02d", p.get("year"), Integer.parseInt(p.get("month")));
        rows.removeIf(row -> !row.get(dateField).getAsString().startsWith(month));
        return rows;
    }

    /** One page of rows, by page_index (from 1) and page_size, with the count of all rows. */
    private static JsonObject page(Map<String, String> p, String listName, List<JsonObject> rows) {
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        int from = (Integer.parseInt(p.getOrDefault("page_index", "1")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            list.add(rows.get(i));
        }
        JsonObject answer = ok();
        answer.addProperty("total", String.valueOf(rows.size()));
        answer.add(listName, list);
        return answer;
    }

    private JsonObject personDetail(String personId) {
        JsonObject answer = ok();
        answer.add("rcperson", find("persons", "rcpersonid", personId));
        return answer;
    }

    private JsonObject personList(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        String name = p.getOrDefault("person_name", "");
        for (JsonElement e : data.getAsJsonArray("persons")) {
            JsonObject person = e.getAsJsonObject();
            if (person.get("unit_code").getAsString().startsWith(p.getOrDefault("unit_code", ""))
                    && person.get("personname").getAsString().contains(name)) {
                rows.add(pick(person, "rcpersonid", "personname", "orgname", "contactmobil", "monitorlevel", "monitorlevel_str"));
            }
        }
        return page(p, "rcperson_list", rows);
    }

    private JsonObject noticeDetail(String personId, String noticeId) {
        JsonObject notice = find("notices", "notice_id", noticeId);
        if (notice == null || !notice.get("person_id").getAsString().equals(personId)) {
            return code(404, "矫集令不存在");
        }
        notice.addProperty("is_read", "1");
        JsonObject answer = ok();
        answer.add("notice", pick(notice, "notice_send_user", "notice_send_time", "notice_title", "notice_content"));
        return answer;
    }

    /** An activity as the person sees it: ended (status 2) or open (1), places left, signed up or not. */
    private static JsonObject activity(JsonObject record, String personId, String... fields) {
        JsonObject row = pick(record, fields);
        boolean ended = LocalDateTime.parse(record.get("activityendtime").getAsString(), MINUTES)
                .isBefore(LocalDateTime.now());
        JsonArray signed = record.getAsJsonArray("signed");
        int quota = record.get("quota").getAsInt();
        row.addProperty("status", ended ? 2 : 1);
        row.addProperty("count", quota);
        row.addProperty("cutcount", Math.max(quota - signed.size(), 0));
        row.addProperty("issingup", signed.contains(new JsonPrimitive(String.valueOf(personId))) ? 1 : 0);
        return row;
    }

    private JsonObject activityList(Map<String, String> p, String personId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("activities")) {
            rows.add(activity(e.getAsJsonObject(), personId, "activityid", "activitytype", "activitystartime"));
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("activitystartime").getAsString()).reversed());
        return page(p, "activity_list", rows);
    }

    private JsonObject activityDetail(String personId, String activityId) {
        JsonObject record = find("activities", "activityid", activityId);
        if (record == null) {
            return code(404, "活动不存在");
        }
        JsonObject answer = ok();
        answer.add("activity", activity(record, personId, "activityid", "activitytype", "activitystartime",
                "activityendtime", "activitytitle", "activityaddress", "activitycontent"));
        return answer;
    }

    private JsonObject signUp(String personId, String activityId) {
        JsonObject record = find("activities", "activityid", activityId);
        if (record == null || find("persons", "rcpersonid", personId) == null) {
            return code(404, "活动不存在");
        }
        JsonObject state = activity(record, personId);
        if (state.get("issingup").getAsInt() == 1) {
            return code(409, "已报名");
        } else if (state.get("status").getAsInt() == 2) {
            return code(410, "活动已结束");
        } else if (state.get("cutcount").getAsInt() == 0) {
            return code(411, "名额已满");
        }
        record.getAsJsonArray("signed").add(personId);
        return ok();
    }

    private JsonObject rewardDetail(String personId, String rewardId) {
        JsonObject record = find("rewards", "rcawpunid", rewardId);
        if (record == null || !record.get("person_id").getAsString().equals(personId)) {
            return code(404, "记录不存在");
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(pick(record, "rcawpunid", "apdate", "apcode", "apcode_str", "apcontent"));
        JsonObject answer = ok();
        answer.add("rcawpunVo", withPerson(personId, one).get(0));
        return answer;
    }

    /** A row a month, newest first: the month's hours added up, and the hours a month requires. */
    private JsonObject monthly(Map<String, String> p, String personId, String table, String dateField,
                               String hoursField, String listName, String requiredName, String requiredKey) {
        Map<String, Integer> hours = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject row : rows(table, personId, dateField, dateField, hoursField)) {
            hours.merge(row.get(dateField).getAsString().substring(0, 7), row.get(hoursField).getAsInt(), Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> month : hours.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("markyear", Integer.parseInt(month.getKey().substring(0, 4)));
            row.addProperty("signmonth", Integer.parseInt(month.getKey().substring(5, 7)));
            row.addProperty(hoursField, month.getValue());
            row.addProperty(requiredName, data.get(requiredKey).getAsString());
            rows.add(row);
        }
        return page(p, listName, withPerson(personId, rows));
    }

    private JsonObject crossAreaDetail(String personId, String crossAreaId) {
        JsonObject record = find("crossareas", "rccrossareaid", crossAreaId);
        if (record == null || !record.get("person_id").getAsString().equals(personId)) {
            return code(404, "记录不存在");
        }
        JsonObject row = pick(record, "crossdate", "crossenddate", "crosstype", "crosstype_str", "crosscontent");
        boolean now = record.get("crossenddate").getAsString().isEmpty();
        row.addProperty("iscrossnow", now ? 1 : 0);
        row.addProperty("iscrossnow_str", now ? "是" : "否");
        JsonObject answer = ok();
        answer.add("rccrossareaVo", row);
        return answer;
    }

    private JsonObject addExplain(String crossAreaId, String explain) {
        JsonObject record = find("crossareas", "rccrossareaid", crossAreaId);
        if (record == null || explain == null || explain.trim().isEmpty()) {
            return code(400, "提交失败");
        }
        record.addProperty("crossexplain", explain);
        return ok();
    }

    private JsonObject changePassword(String personId, String newPassword) {
        if (newPassword == null || newPassword.length() < 6) {
            return code(400, "密码长度必须大于6位");
        }
        find("accounts", "person_id", personId).addProperty("login_password", newPassword);
        return ok();
    }
}
