// Stand-in for the app's server: the feed (dynamics) with likes, comments and notices, and the
// topics (talks) feeds are posted under.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Feeds {
    private static final class Feed {
        int id;
        int userId;
        String content;
        List<String> files = new ArrayList<>();
        String fileType;
        String audio;
        int duration;
        String city;
        int talkId;
        long at;
        final LinkedHashSet<Integer> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    private static final class Comment {
        int id;
        int feedId;
        int userId;
        int replyUserId;
        String message;
        long at;
    }

    private final StandInServer s;
    private final Map<Integer, Feed> feeds = new LinkedHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> notices = new HashMap<>();
    private final Set<Integer> banned = new HashSet<>();
    private final List<Map<String, Object>> talks = new ArrayList<>();

    Feeds(StandInServer s) {
        this.s = s;
        String[][] seed = {{"1", "晒晒今天的心情"}, {"2", "我的日常"}, {"3", "美食分享"}, {"4", "旅行日记"}};
        for (String[] t : seed) talks.add(obj("id", Integer.parseInt(t[0]), "name", t[1], "describe", t[1]));
        lists();
        actions();
        topics();
        invites();
    }

    private Map<String, Object> view(Feed f, Users.User viewer) {
        Users.User u = s.users.find(f.userId);
        List<String> previews = "video".equals(f.fileType) ? new ArrayList<>() : f.files;
        Map<String, Object> author = u == null ? null : s.users.brief(u);
        // the viewer's ties to the author, which the row's menu offers to change
        if (author != null) {
            author.put("following", viewer != null && s.relations.follows(viewer.id, u.id));
            author.put("blacking", viewer != null && s.relations.blocks(viewer.id, u.id));
        }
        Map<String, Object> m = obj("id", f.id, "user", author, "content", f.content,
                "like_num", f.likes.size(), "is_like", viewer != null && f.likes.contains(viewer.id),
                "comment_num", f.comments.size(), "show_at_text", Relations.ago(f.at), "created_at", f.at / 1000,
                "city_name", f.city, "file_type", f.fileType, "preview_urls", previews, "file_urls", f.files,
                "audio_url", f.audio, "duration", f.duration, "status", 1, "is_ringed", viewer != null && s.chats.ringed(viewer.id, f.userId),
                "click_url", "app://users/profile?user_id=" + f.userId);
        if ("video".equals(f.fileType) && !f.files.isEmpty()) {
            m.put("video_url", f.files.get(0)); // the Dynamic bean's field (isVideo, the player's form)
            m.put("video", obj("video_url", f.files.get(0), "preview_url", f.files.get(0), "duration", f.duration));
        }
        for (Map<String, Object> t : talks) if (t.get("id").equals(f.talkId)) m.put("talk", t);
        return m;
    }

    /** The feeds a viewer may see, newest first. */
    private List<Map<String, Object>> visible(Users.User me, java.util.function.Predicate<Feed> which) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Feed> all = new ArrayList<>(feeds.values());
        java.util.Collections.reverse(all);
        for (Feed f : all) {
            if (!which.test(f)) continue;
            if (me != null && f.userId != me.id && (banned.contains(f.userId) || s.relations.apart(me.id, f.userId))) continue;
            out.add(view(f, me));
        }
        return out;
    }

    private Feed feed(int id) {
        Feed f = feeds.get(id);
        if (f == null) throw fail("动态不存在或已删除");
        return f;
    }

    private void notice(int to, Users.User from, Feed f, String message, boolean like) {
        if (to == from.id) return;
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(0, obj("id", s.nextId(), "feed_id", String.valueOf(f.id),
                "user_id", from.id, "nickname", from.nickname, "avatar_url", from.avatar, "sex", from.sex,
                "message", message, "like", like, "comment", !like, "show_at_text", "刚刚", "created_at", now() / 1000,
                "image_url", f.files.isEmpty() ? "" : f.files.get(0)));
        s.hub.send(to, "notify", List.of(obj("type", "feed", "sender_id", from.id, "title", from.nickname,
                "content", message, "avatar_url", from.avatar)));
    }

    private void lists() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "feeds", visible(me, f -> true));
        }, "/api/feeds");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "feeds", visible(me, f -> s.relations.follows(me.id, f.userId)));
        }, "/api/feeds/follow");
        s.on(r -> {
            Users.User me = s.users.me(r);
            int uid = r.num("user_id") > 0 ? r.num("user_id") : me.id;
            if (uid != me.id && banned.contains(uid)) return page(r, "feeds", new ArrayList<>());
            return page(r, "feeds", visible(me, f -> f.userId == uid));
        }, "/api/feeds/user");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return view(feed(r.num("id")), me);
        }, "/api/feeds/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Feed f = feed(r.num("feed_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = f.comments.size() - 1; i >= 0; i--) rows.add(comment(f, f.comments.get(i)));
            Map<String, Object> p = page(r, "feed_comments", rows);
            p.put("num", rows.size()); // the count the page shows on the dynamic
            return p;
        }, "/api/feeds/comment_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Feed f = feed(r.num("feed_id"));
            List<Integer> ids = new ArrayList<>(f.likes);
            java.util.Collections.reverse(ids);
            Map<String, Object> p = page(r, "feed_likes", s.relations.rows(ids, me));
            p.put("num", ids.size());
            return p;
        }, "/api/feeds/like_list");
        s.on(r -> {
            Users.User me = s.users.me(r);
            return page(r, "notices", notices.getOrDefault(me.id, new ArrayList<>()));
        }, "/api/feeds/notices");
        s.on(r -> obj("image_num", 9, "audio_duration", 60, "video_duration", 15), "/api/feeds/new");
    }

    private Map<String, Object> comment(Feed f, Comment c) {
        Users.User u = s.users.find(c.userId);
        Users.User to = s.users.find(c.replyUserId);
        return obj("id", c.id, "feed_id", String.valueOf(f.id), "user_id", c.userId, "nickname", u.nickname,
                "avatar_url", u.avatar, "sex", u.sex, "message", c.message, "show_at_text", Relations.ago(c.at),
                "is_landlord", c.userId == f.userId, "reply_user_id", c.replyUserId,
                "reply_nickname", to == null ? "" : to.nickname, "num", f.comments.size(), "author_id", f.userId);
    }

    private void actions() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (banned.contains(me.id)) throw fail("你的动态功能已被封禁");
            if (!r.has("content") && !r.has("file_oss_url") && !r.has("audio_oss_url")) throw fail("请输入内容");
            Feed f = new Feed();
            f.id = s.nextId();
            f.userId = me.id;
            f.content = r.str("content", "");
            if (r.has("file_oss_url")) for (String k : r.str("file_oss_url").split(",")) if (!k.isEmpty()) f.files.add(s.files.url(r, k));
            f.fileType = r.str("file_type", f.files.isEmpty() ? (r.has("audio_oss_url") ? "audio" : "text") : "image");
            if (r.has("audio_oss_url")) f.audio = s.files.url(r, r.str("audio_oss_url"));
            f.duration = r.num("duration");
            f.city = "1".equals(r.str("show_location")) ? r.str("city", "") : "";
            f.talkId = r.num("talk_id");
            f.at = now();
            feeds.put(f.id, f);
            return view(f, me);
        }, "/api/feeds/create");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Feed f = feed(r.num("id"));
            if (f.userId != me.id) throw fail("只能删除自己的动态");
            feeds.remove(f.id);
            return null;
        }, "/api/feeds/delete");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (r.path.startsWith("/api/albums")) return s.users.likeAlbum(r, me);
            Feed f = feed(r.num("id"));
            if (f.likes.add(me.id)) notice(f.userId, me, f, "赞了你的动态", true);
            return obj("like_num", f.likes.size(), "author_id", f.userId, "feed_id", String.valueOf(f.id), "is_like", true);
        }, "/api/feeds/like", "/api/albums/like");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Feed f = feed(r.num("feed_id"));
            if (!r.has("message")) throw fail("请输入评论内容");
            if (s.relations.apart(me.id, f.userId)) throw fail("对方已将你拉黑");
            Comment c = new Comment();
            c.id = s.nextId();
            c.feedId = f.id;
            c.userId = me.id;
            c.replyUserId = r.num("reply_user_id");
            c.message = r.str("message");
            c.at = now();
            f.comments.add(c);
            notice(f.userId, me, f, c.message, false);
            if (c.replyUserId > 0 && c.replyUserId != f.userId) notice(c.replyUserId, me, f, c.message, false);
            return comment(f, c);
        }, "/api/feeds/comment");
        s.on(r -> {
            Users.User me = s.users.me(r);
            for (Feed f : feeds.values()) {
                for (Comment c : f.comments) {
                    if (c.id != r.num("id")) continue;
                    if (c.userId != me.id && f.userId != me.id) throw fail("不能删除该评论");
                    f.comments.remove(c);
                    return obj("feed_id", String.valueOf(f.id), "num", f.comments.size(), "author_id", f.userId);
                }
            }
            throw fail("评论不存在");
        }, "/api/feeds/delete_comment");
        s.on(r -> {
            s.users.me(r);
            int uid = s.users.user(r.num("user_id")).id;
            if (r.num("forbidden_type") == 1) banned.add(uid);
            else banned.remove(uid);
            return obj("status", banned.contains(uid) ? 1 : 0, "error_reason", banned.contains(uid) ? "已封禁" : "已解封");
        }, "/api/feeds/forbidden");
        s.on(r -> {
            s.users.me(r);
            return obj("status", banned.contains(r.num("user_id")) ? 1 : 0);
        }, "/api/feeds/user_forbidden_status");
    }

    private void topics() {
        s.on(r -> {
            s.users.me(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : talks) out.add(talk(t));
            return obj("talks", out);
        }, "/api/talks/recommend");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Map<String, Object> talk = null;
            for (Map<String, Object> t : talks) if (t.get("id").equals(r.num("talk_id"))) talk = talk(t);
            if (talk == null) throw fail("话题不存在");
            return obj("feed_list", page(r, "feeds", visible(me, f -> f.talkId == r.num("talk_id"))), "talk", talk);
        }, "/api/talks/feed_list");
    }

    private Map<String, Object> talk(Map<String, Object> t) {
        Set<Integer> posters = new HashSet<>();
        for (Feed f : feeds.values()) if (t.get("id").equals(f.talkId)) posters.add(f.userId);
        Map<String, Object> m = new LinkedHashMap<>(t);
        m.put("user_amount", posters.size());
        m.put("sub_title", posters.size() + "人参与");
        return m;
    }

    /**
     * What the share sheets share: a link to the shared family, live room or (other types) the
     * app, carrying the sharer as inviter; the download page, its QR code and a poster. The tabs
     * the share-select screen picks receivers from.
     */
    private void invites() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            String type = r.str("type", "app");
            String id = r.str("user_id", "");
            String title;
            if ("family".equals(type)) {
                title = "快来加入家族「" + s.families.fam(r.num("user_id")).name + "」";
            } else if ("live".equals(type)) {
                // a live room shares itself: user_id is the room's id
                title = s.users.user(s.live.room(r.num("user_id")).hostId).nickname + "正在直播";
            } else {
                title = me.nickname + "邀请你一起来玩";
            }
            String link = r.base(s.base) + "/share/" + type + (id.isEmpty() ? "" : "/" + id) + "?inviter=" + me.id;
            String icon = s.files.url(r, s.files.seed("share/icon.png", 0x3f51b5));
            // the link's QR code, inline as the app reads it (a data URI: its part after the comma is
            // the image's base64); a plain image here, not a code any scanner reads
            String qrcode = s.files.dataUri(s.files.seed("share/qrcode.png", 0x000000));
            return obj("links", List.of(obj("icon_url", icon, "title", title, "slogan", "点击查看", "download_url", link)),
                    "download_url", link, "qrcode_url", qrcode,
                    "posters", List.of(obj("invite_code", String.valueOf(me.id), "invite_code_position", "0.5,0.9", "poster_url", s.files.url(r, s.files.seed("share/poster.png", 0xff9800)),
                            "qrcode_url", qrcode)));
        }, "/api/invites/share");
        s.on(r -> {
            s.users.me(r);
            return obj("tabs", List.of(obj("title", "最近联系", "url", "", "index", 0, "is_select", true),
                    obj("title", "好友", "url", "/api/friends/index", "index", 1),
                    obj("title", "关注", "url", "/api/friends/follow_list", "index", 2)));
        }, "/api/share/tabs");
    }
}
