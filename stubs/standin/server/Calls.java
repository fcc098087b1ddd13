// Stand-in for the app's server: the signalling of 1:1 audio and video calls (dialogs): call,
// answer, close, ratings and the call history; a callee in do-not-disturb is not rung but asked
// over the socket whether to turn it off; a thrown ball, an audio call the first online user to grab
// it answers. The media itself is not carried here.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;
import static standin.server.StandInServer.page;

final class Calls {
    private static final class Call {
        int id;
        int from;
        int to;
        String type;
        String action = "call";
        String channel;
        long at;
        long acceptedAt;
        long closedAt;
        long charged;
        int star;
        String comment;
    }

    /** Diamonds a minute of a call costs its caller. */
    static final long VIDEO_PRICE = 20;
    static final long AUDIO_PRICE = 10;

    private final StandInServer s;
    private final Map<Integer, Call> calls = new LinkedHashMap<>();

    Calls(StandInServer s) {
        this.s = s;
        routes();
    }

    private Map<String, Object> view(Call c) {
        return obj("id", c.id, "action", c.action, "type", c.type, "sender", s.users.brief(s.users.find(c.from)),
                "receiver", s.users.brief(s.users.find(c.to)), "channel_no", c.channel, "token", Users.token(32),
                "timeout", 30, "delay_time", 0, "mode", "full", "fr", "single", "title", "", "body", "",
                "created_at", c.at);
    }

    private Call call(Req r, Users.User me) {
        Call c = calls.get(r.num("id"));
        if (c == null || (c.from != me.id && c.to != me.id)) throw fail("通话不存在");
        return c;
    }

    /** Tells both ends of a change; the call's state frame is the dialog model. */
    private void tell(Call c) {
        s.hub.send(c.from, "dialog", List.of(view(c)));
        s.hub.send(c.to, "dialog", List.of(view(c)));
    }

    private boolean busy(int userId) {
        for (Call c : calls.values()) {
            if ((c.from == userId || c.to == userId) && c.closedAt == 0) return true;
        }
        return false;
    }

    private void routes() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User to = s.users.user(r.num("receiver_id"));
            if (to == me) throw fail("不能呼叫自己");
            if (s.relations.apart(me.id, to.id)) throw fail("对方已将你拉黑");
            if (busy(to.id)) throw fail("对方忙线中");
            return null;
        }, "/api/dialogs/prepare");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Users.User to = s.users.user(r.num("receiver_id"));
            if (to == me) throw fail("不能呼叫自己");
            if (s.relations.apart(me.id, to.id)) throw fail("对方已将你拉黑");
            if (busy(me.id) || busy(to.id)) throw fail("对方忙线中");
            if (Integer.valueOf(1).equals(to.profile.get("disturb_status"))) {
                // no ring in do-not-disturb: the callee is asked whether to turn it off
                s.hub.send(to.id, "interaction", List.of(obj("action", "disturb",
                        "content", me.nickname + "想和你通话，你开启了勿扰模式，是否关闭勿扰？")));
                throw fail("对方开启了勿扰模式");
            }
            Call c = new Call();
            c.id = s.nextId();
            c.from = me.id;
            c.to = to.id;
            c.type = r.str("type", "video");
            c.channel = "ch" + c.id;
            c.at = now();
            calls.put(c.id, c);
            s.hub.send(to.id, "dialog", List.of(view(c)));
            return view(c);
        }, "/api/dialogs/call");
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (balls.containsKey(r.num("id"))) return grab(balls.get(r.num("id")), me);
            Call c = call(r, me);
            if (c.to != me.id) throw fail("只能接听打给你的通话");
            if (c.closedAt != 0 || !"call".equals(c.action)) throw fail("通话已结束");
            String t = r.str("response_type", "accept");
            c.action = t.equals("accept") || t.equals("1") ? "accept" : "reject";
            if (c.action.equals("accept")) c.acceptedAt = now();
            else c.closedAt = now();
            tell(c);
            return view(c);
        }, "/api/dialogs/response");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Call c = call(r, me);
            if (c.closedAt == 0) {
                c.closedAt = now();
                c.action = c.acceptedAt == 0 ? (c.from == me.id ? "cancel" : "reject") : "close";
                tell(c);
            }
            return obj("can_comment", c.acceptedAt > 0 && c.from == me.id, "id", c.id);
        }, "/api/dialogs/close");
        s.on(r -> {
            Users.User me = s.users.me(r);
            call(r, me);
            return null;
        }, "/api/dialogs/channel_status");
        s.on(r -> view(call(r, s.users.me(r))), "/api/dialogs/detail");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Call c = call(r, me);
            long seconds = c.acceptedAt == 0 ? 0 : ((c.closedAt == 0 ? now() : c.closedAt) - c.acceptedAt) / 1000;
            // the caller pays by the minute, each minute as it ends; what is left of the balance lasts
            // this many seconds, and a call its caller can't pay another second of ends
            Users.User payer = s.users.find(c.from);
            long price = c.type.equals("audio") ? AUDIO_PRICE : VIDEO_PRICE;
            if (payer.id == me.id && c.acceptedAt > 0 && c.closedAt == 0) {
                long due = seconds / 60 * price - c.charged;
                payer.diamonds = Math.max(0, payer.diamonds - due);
                c.charged += due;
                if (payer.diamonds * 60 / price == 0) {
                    c.closedAt = now();
                    c.action = "close";
                    tell(c);
                    throw fail("余额不足，通话已结束");
                }
            }
            long left = payer.diamonds * 60 / price;
            if (payer.id == me.id && left < 60) {
                // the app reads a recharge only from a report that is an error (CallDialogPresenter)
                throw new StandInServer.Fail(-401, "余额不足").with("seconds", left).with("recharge",
                        obj("type", "diamond", "content", "钻石余额不足，通话将在" + left + "秒后结束，请及时充值",
                        "tips", "当前余额" + payer.diamonds, "dialogCountDown", true, "rechargeAndroidDiamond", true,
                        "buttons", new ArrayList<>()));
            }
            return obj("seconds", payer.id == me.id ? left : seconds, "remind", "");
        }, "/api/dialogs/report");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Call c = call(r, me);
            long seconds = c.acceptedAt == 0 ? 0 : ((c.closedAt == 0 ? now() : c.closedAt) - c.acceptedAt) / 1000;
            List<Map<String, Object>> options = new ArrayList<>();
            // the tags offered for each star level of the rating
            String[][] seed = {{"5", "声音好听"}, {"5", "聊得开心"}, {"4", "很有耐心"}, {"3", "一般般"}, {"2", "态度冷淡"}, {"1", "不太礼貌"}};
            for (int i = 0; i < seed.length; i++) {
                options.add(obj("id", i + 1, "content", seed[i][1], "level", Integer.parseInt(seed[i][0]), "select", false));
            }
            Users.User other = s.users.find(c.from == me.id ? c.to : c.from);
            return obj("comment_options", options, "user", s.users.brief(other, me), "duration", seconds, "amount_diamond", 0);
        }, "/api/dialogs/comment_options");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Call c = call(r, me);
            if (c.acceptedAt == 0) throw fail("未接通的通话不能评价");
            c.star = r.num("star");
            c.comment = r.str("content", "");
            return null;
        }, "/api/dialogs/comment");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Call> all = new ArrayList<>(calls.values());
            java.util.Collections.reverse(all);
            String op = r.str("operate_type", "");
            for (Call c : all) {
                if (c.from != me.id && c.to != me.id) continue;
                if (op.equals("call") && c.from != me.id) continue;
                if (op.equals("answer") && c.to != me.id) continue;
                Map<String, Object> m = view(c);
                m.put("duration", c.acceptedAt == 0 ? 0 : (Math.max(c.closedAt, c.acceptedAt) - c.acceptedAt) / 1000);
                rows.add(m);
            }
            return page(r, "dialogs", rows);
        }, "/api/dialogs/histories");
        s.on(r -> {
            Users.User me = s.users.me(r);
            List<Map<String, Object>> online = new ArrayList<>();
            // the page's scrolling lines: who of them is waiting to be matched
            List<String> waiting = new ArrayList<>();
            for (Users.User u : s.users.users.values()) {
                if (u != me && u.complete && s.hub.online(u.id) && !busy(u.id) && !s.relations.apart(me.id, u.id)) {
                    online.add(s.users.brief(u, me));
                    waiting.add(u.nickname + "正在等待匹配");
                }
            }
            if (online.isEmpty()) return obj("users", online, "backend_wait", 1, "backend_wait_tip", "暂无在线用户，请稍后再试");
            return obj("users", online, "backend_wait", 0, "contents", waiting);
        }, "/api/dialogs/fast");
        s.on(r -> {
            s.users.me(r);
            return null;
        }, "/api/dialogs/fast_close");
        throwBall();
    }

    // ---------------------------------------------------------------- throw ball: a call any online user may grab

    private static final class Ball {
        int id;
        int from;
        /** open: 0; closed by its thrower: -1; else the user who grabbed it */
        int state;
    }

    private final Map<Integer, Ball> balls = new LinkedHashMap<>();

    private Ball openBall(int userId) {
        for (Ball b : balls.values()) if (b.from == userId && b.state == 0) return b;
        return null;
    }

    private void throwBall() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            Ball b = openBall(me.id);
            if ("check".equals(r.str("type", ""))) {
                return obj("dialog_id", b == null ? "" : String.valueOf(b.id), "describe", "抛出绣球后，在线的有缘人抢到即可与你语音通话");
            }
            if (b == null) {
                List<Users.User> catchers = new ArrayList<>();
                for (Users.User u : s.users.users.values()) {
                    if (u != me && u.complete && s.hub.online(u.id) && !busy(u.id) && !s.relations.apart(me.id, u.id)) catchers.add(u);
                }
                if (catchers.isEmpty()) throw fail("暂时没有人在线，请稍后再试");
                b = new Ball();
                b.id = s.nextId();
                b.from = me.id;
                balls.put(b.id, b);
                for (Users.User u : catchers) {
                    s.hub.send(u.id, "interaction", List.of(obj("action", "rob_throw_ball", "dialog_id", String.valueOf(b.id),
                            "title", me.nickname + "抛出了绣球", "content", "抢到即可语音通话", "avatar_url", me.avatar,
                            "duration", 30)));
                }
            }
            return obj("dialog_id", String.valueOf(b.id), "title", "绣球已抛出", "sub_title", "等待有缘人抢绣球",
                    "content", "抢到的人会和你语音通话", "close_time", 2, "backend_wait_tip", "后台等待");
        }, "/api/dialogs/throw_ball");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Ball b = openBall(me.id);
            // "wait": the ball stays up while its dialog closes; "close" takes it back
            if (b != null && !"wait".equals(r.str("action", ""))) b.state = -1;
            return null;
        }, "/api/dialogs/throw_ball_close");
    }

    /** /api/dialogs/response for a ball: the first to grab it is in an answered audio call with its thrower. */
    private Map<String, Object> grab(Ball b, Users.User me) {
        if (b.state == -1) throw fail("绣球已收回");
        if (b.state != 0) throw fail("绣球已被抢走了");
        if (b.from == me.id) throw fail("不能抢自己的绣球");
        if (busy(b.from) || busy(me.id)) throw fail("对方忙线中");
        b.state = me.id;
        Call c = new Call();
        c.id = s.nextId();
        c.from = b.from;
        c.to = me.id;
        c.type = "audio";
        c.channel = "ch" + c.id;
        c.at = now();
        c.acceptedAt = c.at;
        c.action = "accept";
        calls.put(c.id, c);
        s.hub.send(b.from, "interaction", List.of(obj("action", "close_throw_ball", "dialog_id", String.valueOf(b.id))));
        tell(c);
        return view(c);
    }
}
