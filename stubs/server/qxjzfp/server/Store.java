// Back-end stand-in: the in-memory data of the stand-in server. Tables of rows (String keys, values are
// Strings, lists or maps) loaded from seed.json, plus issued tokens and uploaded files. Every method
// locks the store, so a test can read and change it while the server runs.
package qxjzfp.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public static final String COUNTY = "990101";

    private final Map<String, List<Map<String, Object>>> tables;
    private final Map<String, String> tokens = new HashMap<>();   // access token -> user id
    private final Map<String, String> upTokens = new HashMap<>(); // upload token -> user id
    private final Map<String, byte[]> files = new HashMap<>();

    public Store(Reader seed) {
        tables = new Gson().fromJson(seed, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
        }.getType());
    }

    public static String s(Map<String, ?> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : v.toString();
    }

    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            if (s(r, key).equals(value)) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized Map<String, Object> find(String table, String key, String value) {
        List<Map<String, Object>> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the row, giving it the next numeric id when it has none. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            long max = 0;
            for (Map<String, Object> r : rows(table)) {
                try {
                    max = Math.max(max, Long.parseLong(s(r, "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            row.put("id", String.valueOf(max + 1));
        }
        rows(table).add(row);
        return row;
    }

    public synchronized int delete(String table, String key, String value) {
        int n = 0;
        for (Iterator<Map<String, Object>> it = rows(table).iterator(); it.hasNext(); ) {
            if (s(it.next(), key).equals(value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public Map<String, Object> user(String username) {
        return find("users", "username", username);
    }

    public Map<String, Object> house(String code) {
        return find("houses", "code", code);
    }

    public Map<String, Object> town(String code) {
        return find("towns", "code", code);
    }

    public Map<String, Object> village(String code) {
        return find("villages", "code", code);
    }

    public synchronized String issueToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    /** The user the token was issued to, or null when it is unknown or revoked. */
    public synchronized String tokenUser(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeUser(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    public synchronized void addUpToken(String token, String userId) {
        upTokens.put(token, userId);
    }

    public synchronized boolean isUpToken(String token) {
        return token != null && upTokens.containsKey(token);
    }

    public synchronized void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }
}
