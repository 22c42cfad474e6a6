// Stand-in for the classroom backend, which cannot be had: answers the app's endpoints on
// 127.0.0.1:8082 from seed.json and its placeholder images, with its state kept in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassroomServer implements HttpHandler {

    private static final int PAGE_SIZE = 5;
    private static HttpServer sServer;

    private final JSONObject mSeed;
    /** phone -> code issued and not used yet */
    private final Map<String, String> mCodes = new HashMap<>();
    private int mCodeCount = 0;
    /** id_card|title_id -> QUESTION_ID -> wrong answer given */
    private final Map<String, Map<String, String>> mWrong = new HashMap<>();

    private ClassroomServer(JSONObject seed) {
        mSeed = seed;
    }

    public static void main(String[] args) {
        start();
    }

    /** Starts on 127.0.0.1:8082 with fresh state from the seed (stopping a running one first). */
    public static synchronized void start() {
        stop();
        try {
            JSONObject seed = JSON.parseObject(new String(read("seed.json"), StandardCharsets.UTF_8));
            sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 8082), 0);
            sServer.createContext("/", new ClassroomServer(seed));
            sServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    private static byte[] read(String resource) throws IOException {
        InputStream in = ClassroomServer.class.getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        byte[] out = null;
        String type = "application/json;charset=utf-8";
        if (path.contains("/images/") || name.equals("bannerphoto")) {
            out = read("images/" + (name.equals("bannerphoto") ? params.get("imgname") : name));
            type = "image/png";
        } else if (name.equals("banner1.html")) {
            JSONObject a = article(params.get("num_id"));
            if (a != null) {
                out = ("<html><head><meta charset=\"utf-8\"><title>" + a.getString("TITLE") + "</title></head><body><h1>"
                        + a.getString("TITLE") + "</h1><p>" + a.getString("BODY") + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            }
            type = "text/html;charset=utf-8";
        } else {
            JSONObject answer = answer(name, params);
            if (answer != null) {
                out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        }
        int status = 200;
        if (out == null) {
            status = 404;
            out = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private JSONObject answer(String name, Map<String, String> p) {
        JSONObject r = code(0);
        JSONObject u;
        JSONObject a;
        switch (name) {
            case "findcode":
                return user("PHONE", p.get("phone")) != null ? code(2) : issue(p.get("phone"));
            case "passwordfindcode":
                return user("PHONE", p.get("phone")) == null ? code(1) : issue(p.get("phone"));
            case "zhuce":
                if (user("PHONE", p.get("phone")) != null || !useCode(p.get("phone"), p.get("mobile_code"))) {
                    return code(1);
                }
                u = new JSONObject();
                u.put("NUM_ID", String.valueOf(mSeed.getJSONArray("users").size() + 1));
                u.put("PHONE", p.get("phone"));
                u.put("PASSWORD", p.get("password"));
                u.put("CREAT_DATE", now());
                u.put("DATA_SOURCES", "APP");
                u.put("ACTIVATION_STATE", "0");
                mSeed.getJSONArray("users").add(u);
                return r;
            case "login":
                u = user("PHONE", p.get("phone"));
                if (u == null) {
                    return code(3);
                }
                if (!u.getString("PASSWORD").equals(p.get("passwords"))) {
                    return code(2);
                }
                r.put("user", open(u));
                return r;
            case "updataUser":
                u = user("PHONE", p.get("phone"));
                if (u == null || !useCode(p.get("phone"), p.get("mobile_code"))) {
                    return code(1);
                }
                u.put("PASSWORD", p.get("password"));
                return r;
            case "checkregUser":
                u = user("PHONE", p.get("phone"));
                if (u == null) {
                    return code(1);
                }
                r.put("userList", Arrays.asList(open(u)));
                return r;
            case "updateregUser":
                u = user("NUM_ID", p.get("num_id"));
                if (u == null) {
                    return code(1);
                }
                u.put("NAME", p.get("name"));
                return r;
            case "checkbanner1":
                r.put("data", items(find("articles", "TYPE", "1")));
                return r;
            case "checkbanner3":
                r.putAll(page(items(find("articles", "TYPE", "3")), p.get("PAGENO"), "data"));
                return r;
            case "TalkList":
                if (article(p.get("NUM_ID")) == null) {
                    return code(1);
                }
                r.put("data", page(find("comments", "NUM_ID", p.get("NUM_ID")), p.get("PAGENO"), "list"));
                return r;
            case "save_talk":
                if (article(p.get("NUM_ID")) == null) {
                    return code(1);
                }
                u = user("PHONE", p.get("PHONE"));
                JSONObject c = new JSONObject();
                c.put("NUM_ID", p.get("NUM_ID"));
                c.put("NAME", u == null ? null : u.getString("NAME"));
                c.put("PHONE", p.get("PHONE"));
                c.put("COMM_CONTENT", p.get("CONTENT"));
                c.put("COMM_TIME", now());
                mSeed.getJSONArray("comments").add(0, c);
                return r;
            case "guanggao_update":
                a = article(p.get("NUM_ID"));
                if (a == null) {
                    return code(1);
                }
                a.put("COUNT", Integer.parseInt(p.get("COUNT")));
                return r;
            case "CheckTiKu":
                u = user("ID_CARD", p.get("ID_CARD"));
                if (u == null) {
                    return code(2);
                }
                if (u.getString("SPECIALTYS") == null) {
                    return code(1);
                }
                r.put("SPECIALTYS", u.getString("SPECIALTYS"));
                return r;
            case "CheckMajor":
                List<JSONObject> majors = new ArrayList<>();
                for (String id : String.valueOf(p.get("MAJOR_ID")).split(",")) {
                    majors.addAll(find("majors", "MAJOR_ID", id));
                }
                r.put("data", majors);
                return r;
            case "findTitleChildren":
                List<JSONObject> chapters = new ArrayList<>();
                for (JSONObject chapter : find("chapters", "CURR_ID", p.get("CURR_ID"))) {
                    JSONObject o = chapter.clone();
                    o.put("QUESTION_COUNT", find("questions", "TITLE_CHILDREN_ID", o.getString("TITLE_CHILDREN_ID")).size());
                    chapters.add(o);
                }
                r.put("data", chapters);
                return r;
            case "FindQuestionList":
                r.put("questionOrderList", find("questions", "TITLE_CHILDREN_ID", p.get("TITLE_CHILDREN_ID")));
                return r;
            case "submitData":
                JSONObject result = JSON.parseObject(p.get("RESULT"));
                List<JSONObject> questions = find("questions", "TITLE_CHILDREN_ID", result.getString("title_id"));
                String key = result.getString("id_card") + "|" + result.getString("title_id");
                if (!mWrong.containsKey(key)) {
                    mWrong.put(key, new HashMap<String, String>());
                }
                int yes = 0;
                int error = 0;
                for (int i = 0; i < result.getJSONArray("result").size(); i++) {
                    JSONObject answered = result.getJSONArray("result").getJSONObject(i);
                    JSONObject q = questions.get(answered.getIntValue("index") - 1);
                    if (q.getString("TEST_QUESTION_DAAN").equals(answered.getString("option"))) {
                        yes++;
                    } else {
                        error++;
                        mWrong.get(key).put(q.getString("QUESTION_ID"), answered.getString("option"));
                    }
                }
                r.put("errorcount", error);
                r.put("yescount", yes);
                return r;
            case "findQuestionErrororder":
                Map<String, String> wrong = mWrong.get(p.get("ID_CARD") + "|" + p.get("TITLE_ID"));
                List<JSONObject> data = new ArrayList<>();
                for (JSONObject q : find("questions", "TITLE_CHILDREN_ID", p.get("TITLE_ID"))) {
                    if (wrong != null && wrong.containsKey(q.getString("QUESTION_ID"))) {
                        JSONObject o = q.clone();
                        o.put("WRONG_ANSWER", wrong.get(q.getString("QUESTION_ID")));
                        data.add(o);
                    }
                }
                r.put("data", data);
                return r;
            default:
                return null;
        }
    }

    private static JSONObject code(int code) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        return r;
    }

    private JSONObject issue(String phone) {
        mCodeCount++;
        String code = String.valueOf(100000 + mCodeCount);
        mCodes.put(phone, code);
        JSONObject r = code(0);
        r.put("mobile_code", code);
        return r;
    }

    /** True, and the code spent, when it is the one issued for that phone. */
    private boolean useCode(String phone, String code) {
        if (code == null || !code.equals(mCodes.get(phone))) {
            return false;
        }
        mCodes.remove(phone);
        return true;
    }

    private List<JSONObject> find(String table, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray rows = mSeed.getJSONArray(table);
        for (int i = 0; i < rows.size(); i++) {
            if (value != null && value.equals(rows.getJSONObject(i).getString(field))) {
                found.add(rows.getJSONObject(i));
            }
        }
        return found;
    }

    private static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private JSONObject user(String field, String value) {
        return first(find("users", field, value));
    }

    private JSONObject article(String numId) {
        return first(find("articles", "NUM_ID", numId));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user as the app reads it: every field but the password. */
    private static JSONObject open(JSONObject user) {
        JSONObject o = user.clone();
        o.remove("PASSWORD");
        return o;
    }

    /** Articles as the home list reads them, with the comment count taken from the comments held. */
    private List<JSONObject> items(List<JSONObject> articles) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject a : articles) {
            JSONObject o = new JSONObject();
            o.put("NUM_ID", a.getString("NUM_ID"));
            o.put("TITLE", a.getString("TITLE"));
            o.put("IMGNAME", a.getString("IMGNAME"));
            o.put("COUNT", a.getIntValue("COUNT"));
            o.put("TALK_NUMBER", find("comments", "NUM_ID", a.getString("NUM_ID")).size());
            items.add(o);
        }
        return items;
    }

    private static JSONObject page(List<JSONObject> all, String pageNo, String listKey) {
        int page = pageNo == null ? 1 : Integer.parseInt(pageNo);
        int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
        JSONObject o = new JSONObject();
        o.put("totalPage", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.put("pageNo", page);
        o.put(listKey, all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
        return o;
    }
}
