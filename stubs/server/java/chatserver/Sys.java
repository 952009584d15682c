// Stand-in for the chat server: signing in, the app's configuration and versions, and gifs.
package chatserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Sys {
    static void register(ChatServer server) {
        Data data = server.data;

        server.on("/mytio/user/curr.tio_x", call -> user(call.me()));

        server.on("/mytio/register/autoLogin.tio_x", call -> {
            Data.User user = new Data.User();
            for (Data.User other : data.users) user.uid = Math.max(user.uid, other.uid);
            user.uid++;
            user.nick = "用户" + user.uid;
            user.token = UUID.randomUUID().toString();
            data.users.add(user);
            Map<String, Object> resp = user(user);
            resp.put("token", user.token);
            return resp;
        });

        server.on("/mytio/sys/config.tio_x", call -> data.config);

        server.on("/mytio/gif/list.tio_x", call -> {
            List<Data.Gif> mine = new ArrayList<>();
            for (Data.Gif gif : data.gifs) if (gif.uid == call.me().uid) mine.add(0, gif);
            return Map.of("list", Groups.page(mine, call, call.params.containsKey("pageSize") ? call.number("pageSize") : 30));
        });

        server.on("/mytio/sys/version.tio_x", call -> {
            String version = call.text("version");
            if (version.isEmpty()) throw new ChatServer.Refusal("参数错误: version");
            Data.Version latest = data.version;
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("updateStatus", compare(latest.versionName, version) > 0 ? 1 : 0);
            resp.put("updateType", latest.updateType);
            resp.put("versionName", latest.versionName);
            resp.put("updateInfo", latest.updateInfo);
            resp.put("downloadUrl", latest.downloadUrl);
            resp.put("manualUrl", latest.manualUrl);
            return resp;
        });
    }

    static Map<String, Object> user(Data.User user) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("uid", user.uid);
        resp.put("nick", user.nick);
        resp.put("avatar", user.avatar);
        return resp;
    }

    /** Compares dotted version names part by part, as numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
