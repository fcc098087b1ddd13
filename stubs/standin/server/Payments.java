// Stand-in for the app's server: diamond products, payment channels and the orders made for
// them. Orders are paid through WeChat Pay, Alipay or a web page, none of which reaches this
// machine, so every order stays unpaid; diamonds come only from the admin call (/__standin/wallet).
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.obj;

final class Payments {
    private static final class Order {
        int id;
        int userId;
        Map<String, Object> product;
        Map<String, Object> channel;
        String fr;
        String status = "unpaid";
        long at;
    }

    private static final String[][] PRODUCTS = {
            // id, name, diamonds, price (yuan), extra diamonds
            {"p6", "6元", "60", "6", "0"}, {"p30", "30元", "300", "30", "30"}, {"p98", "98元", "980", "98", "120"}};
    private static final String[][] CHANNELS = {
            // id, name, kind
            {"1", "微信支付", "weixin"}, {"2", "支付宝", "alipay"}, {"3", "网页支付", "web"}};

    private final StandInServer s;
    private final Map<Integer, Order> orders = new LinkedHashMap<>();

    Payments(StandInServer s) {
        this.s = s;
        routes();
    }

    List<Map<String, Object>> products(String selectedId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            List<Map<String, Object>> guides = new ArrayList<>();
            guides.add(obj("name", p[2] + "钻石", "image_url", s.base + "/files/" + s.files.seed("products/" + p[0] + ".png", 0x29B6F6),
                    "tag_url", ""));
            out.add(obj("id", p[0], "name", p[1], "amount", p[2], "price", p[3], "give_diamond_amount", Integer.parseInt(p[4]),
                    "tag_text", p[4].equals("0") ? "" : "多送" + p[4], "is_selected", p[0].equals(selectedId), "guide_infos", guides));
        }
        return out;
    }

    List<Map<String, Object>> channels() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] c : CHANNELS) {
            out.add(obj("id", c[0], "name", c[1], "weixin", c[2].equals("weixin"), "alipay", c[2].equals("alipay"),
                    "icon_url", "", "give_diamond_amount", "0", "is_selected", false));
        }
        return out;
    }

    /** Whether the user ever paid an order. */
    boolean paidAny(int userId) {
        for (Order o : orders.values()) {
            if (o.userId == userId && !o.status.equals("unpaid")) return true;
        }
        return false;
    }

    /** The first-recharge offer a user who never paid is shown (tip_popup style first_recharge). */
    Map<String, Object> firstRechargePopup() {
        List<Map<String, Object>> buttons = new ArrayList<>();
        buttons.add(obj("content", "立即充值", "client_url", ""));
        return obj("style", "first_recharge", "title", "首充礼包", "content", "首次充值多送钻石", "fee_fr", "first_recharge",
                "products", products(PRODUCTS[0][0]), "payment_channels", channels(), "buttons", buttons);
    }

    /** The web recharge prompt (rechargeNormalWeb): the user's balance, its button opening the recharge page. */
    Map<String, Object> webRecharge(Users.User u) {
        return obj("type", "web", "rechargeNormalWeb", true, "content", "当前余额" + u.diamonds + "钻石", "buttons",
                List.of(obj("content", "去充值", "client_url", "url://m/recharge"), obj("content", "取消", "client_url", "")));
    }

    /** How to pay an order: a page to open, or the signed order the channel's SDK takes. */
    private Map<String, Object> reply(Order o) {
        String result = s.base + "/pay/orders/" + o.id;
        String kind = (String) o.channel.get("kind");
        if (kind.equals("web")) return obj("url", result, "result_url", result, "order_id", o.id);
        String info;
        if (kind.equals("weixin")) {
            info = Json.write(obj("appid", "wxstandin", "partnerid", "1900000000", "prepayid", "standin" + o.id,
                    "noncestr", Users.token(16), "timestamp", String.valueOf(o.at / 1000), "package", "Sign=WXPay", "sign", Users.token(32)));
        } else {
            info = "app_id=standin&biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + o.product.get("price")
                    + "\"}&method=alipay.trade.app.pay&sign=" + Users.token(32);
        }
        return obj("url", "", "order_info", info, "result_url", result, "order_id", o.id);
    }

    private void routes() {
        s.on(r -> {
            Users.User me = s.users.me(r);
            if (r.has("order_id")) {
                Order o = orders.get(r.num("order_id"));
                if (o == null || o.userId != me.id) throw fail("订单不存在");
                if (!o.status.equals("unpaid")) throw fail("订单已处理");
                return reply(o);
            }
            Order o = new Order();
            for (String[] p : PRODUCTS) {
                if (p[0].equals(r.str("product_id"))) o.product = obj("id", p[0], "name", p[1], "amount", p[2], "price", p[3]);
            }
            for (String[] c : CHANNELS) {
                if (c[0].equals(r.str("payment_channel_id"))) o.channel = obj("id", c[0], "name", c[1], "kind", c[2]);
            }
            if (o.product == null) throw fail("请选择充值金额");
            if (o.channel == null) throw fail("请选择支付方式");
            o.id = s.nextId();
            o.userId = me.id;
            o.fr = r.str("fr", "");
            o.at = now();
            orders.put(o.id, o);
            return reply(o);
        }, "/api/payments");
        s.on(r -> {
            s.users.me(r);
            return obj("products", products(null), "payment_channels", channels(), "service_time", "09:00-21:00",
                    "service_mobile", "");
        }, "/api/payments/product_channels");
        s.on(r -> {
            Users.User me = s.users.me(r);
            Order o = orders.get(r.num("order_id"));
            if (o == null || o.userId != me.id) throw fail("订单不存在");
            return obj("order_id", o.id, "status", o.status, "product", o.product, "channel", o.channel.get("name"));
        }, "/api/orders/check");
    }

    /** The order page a web payment opens and a result page reloads: its state, in plain HTML. */
    StandInServer.Raw page(Req r) {
        StandInServer.Raw raw = new StandInServer.Raw();
        raw.type = "text/html; charset=utf-8";
        Order o = null;
        try {
            o = orders.get(Integer.parseInt(r.path.substring("/pay/orders/".length())));
        } catch (NumberFormatException e) {
            // no such order
        }
        String body = o == null ? "<h1>订单不存在</h1>"
                : "<h1>订单 " + o.id + "</h1><p>" + o.product.get("name") + " · " + o.channel.get("name") + "</p><p id=\"status\">"
                + (o.status.equals("unpaid") ? "未支付" : o.status) + "</p>";
        raw.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订单</title></head><body>" + body + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return raw;
    }

    /** The wallet pages (url://m/recharge, url://m/income) of the session's user: the diamonds and the products, or the income. */
    StandInServer.Raw wallet(Req r) {
        Users.User u = s.users.viewer(r);
        StringBuilder body = new StringBuilder();
        if (u == null) {
            body.append("<h1>请先登录</h1>");
        } else if (r.path.equals("/m/income")) {
            body.append("<h1>我的收益</h1><p id=\"income\">").append(u.charm).append("金币</p>");
        } else {
            body.append("<h1>充值</h1><p id=\"balance\">").append(u.diamonds).append("钻石</p>");
            for (String[] p : PRODUCTS) body.append("<p>").append(p[1]).append(" · ").append(p[2]).append("钻石</p>");
        }
        StandInServer.Raw raw = new StandInServer.Raw();
        raw.type = "text/html; charset=utf-8";
        raw.body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>钱包</title></head><body>" + body + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return raw;
    }
}
