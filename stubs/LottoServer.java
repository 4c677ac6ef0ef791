/*
 * 서버 대체 프로그램 (stand-in): 앱의 API 서버와 운세 페이지를 대신한다.
 * 실제 서버는 여기서 쓸 수 없으므로, 127.0.0.1 에서 번호를 뽑고 조합하고
 * 저장 번호를 uuid 별로 메모리에 보관한다.
 *
 *   java stubs/LottoServer.java [port]     (기본 포트 18080, R.string.server_url 과 같다)
 *
 * POST /api/TODAY_NUM, /api/MIX_NUM, /api/ZZIM_LIST, /api/ZZIM_ACT (form) -> JSON
 * GET, POST /unse -> 보낸 값을 보여주는 HTML 페이지
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class LottoServer implements HttpHandler {
    /** uuid -> 저장 번호 {idx, lotto, regdate}, 최근 것이 앞 */
    private final Map<String, List<String[]>> saved = new HashMap<>();
    private int lastIdx = 0;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("LottoServer: 127.0.0.1:" + (args.length > 0 ? args[0] : "18080"));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new LottoServer());
        server.start();
        return server;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
        p.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        String type = "application/json";
        String out;
        if (path.equals("/unse")) {
            type = "text/html";
            out = unsePage(p);
        } else if (path.equals("/api/TODAY_NUM")) {
            out = "{\"lotto\":\"" + draw(range(45)) + "\"}";
        } else if (path.equals("/api/MIX_NUM")) {
            out = mix(p);
        } else if (path.equals("/api/ZZIM_LIST")) {
            out = list(p);
        } else if (path.equals("/api/ZZIM_ACT")) {
            out = act(p);
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) return map;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static List<Integer> range(int max) {
        List<Integer> pool = new ArrayList<>();
        for (int n = 1; n <= max; n++) pool.add(n);
        return pool;
    }

    /** pool 에서 서로 다른 여섯 개를 뽑아 오름차순으로 쉼표로 잇는다 */
    private static String draw(List<Integer> pool) {
        List<Integer> copy = new ArrayList<>(pool);
        Collections.shuffle(copy);
        List<Integer> six = new ArrayList<>(copy.subList(0, 6));
        Collections.sort(six);
        StringJoiner joiner = new StringJoiner(",");
        for (int n : six) joiner.add("" + n);
        return joiner.toString();
    }

    /** 고른 번호로만 cnt 개의 조합을 만든다 */
    private static String mix(Map<String, String> p) {
        List<Integer> pool = new ArrayList<>();
        for (String n : p.getOrDefault("nums", "").split(",")) {
            int num = n.trim().isEmpty() ? 0 : Integer.parseInt(n.trim());
            if (num >= 1 && num <= 45 && !pool.contains(num)) pool.add(num);
        }
        int cnt = pool.size() < 6 ? 0 : Integer.parseInt(p.getOrDefault("cnt", "0"));
        StringJoiner items = new StringJoiner(",");
        for (int i = 0; i < cnt; i++) items.add("\"" + draw(pool) + "\"");
        return "{\"item_cnt\":" + cnt + ",\"item\":[" + items + "]}";
    }

    private String list(Map<String, String> p) {
        List<String[]> rows = saved.getOrDefault(p.getOrDefault("uuid", ""), new ArrayList<>());
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        StringJoiner items = new StringJoiner(",");
        for (int i = (page - 1) * 10; i < Math.min(page * 10, rows.size()); i++) {
            String[] row = rows.get(i);
            items.add("{\"idx\":\"" + row[0] + "\",\"lotto\":\"" + row[1] + "\",\"regdate\":\"" + row[2] + "\"}");
        }
        return "{\"tcnt\":" + rows.size() + ",\"listData\":[" + items + "]}";
    }

    private String act(Map<String, String> p) {
        String uuid = p.getOrDefault("uuid", "");
        if (!saved.containsKey(uuid)) saved.put(uuid, new ArrayList<>());
        List<String[]> rows = saved.get(uuid);
        String act = p.getOrDefault("act", "");
        if (act.equals("save") && !p.getOrDefault("nums", "").isEmpty()) {
            rows.add(0, new String[]{"" + (++lastIdx), p.get("nums"), LocalDate.now().toString()});
            return result("Y", "저장되었습니다.");
        }
        if (act.equals("delete")) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i)[0].equals(p.get("idx"))) {
                    rows.remove(i);
                    return result("Y", "삭제되었습니다.");
                }
            }
        }
        return result("N", act.equals("save") ? "저장할 번호가 없습니다." : "삭제할 번호가 없습니다.");
    }

    private static String result(String result, String msg) {
        return "{\"result\":\"" + result + "\",\"msg\":\"" + msg + "\"}";
    }

    /** 보낸 값을 그대로 보여주는 운세 페이지 */
    private static String unsePage(Map<String, String> p) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>오늘의 운세</title></head><body><h1>오늘의 운세</h1><ul>");
        for (Map.Entry<String, String> field : p.entrySet()) {
            html.append("<li>").append(escape(field.getKey())).append(": ")
                    .append(escape(field.getValue())).append("</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
