/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/BookServlet — book store (categories, lists, details, specs), the cart,
 * prices (price × quantity, coupons, freight), shipping addresses, and book orders (created
 * unpaid; paying answers the payment data only).
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenia.questionbank.stubserver.State.Address;
import com.renvenia.questionbank.stubserver.State.Book;
import com.renvenia.questionbank.stubserver.State.BookCat;
import com.renvenia.questionbank.stubserver.State.Line;
import com.renvenia.questionbank.stubserver.State.Order;
import com.renvenia.questionbank.stubserver.State.Region;
import com.renvenia.questionbank.stubserver.State.Sku;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvenia.questionbank.stubserver.StubServer.list;
import static com.renvenia.questionbank.stubserver.StubServer.obj;
import static com.renvenia.questionbank.stubserver.StubServer.page;

/**
 * Serves every BookServlet operation against the shared State. handle picks a branch by the opt
 * field, reads the request's fields, changes the user's cart, addresses or orders in place, and
 * answers a JSON object. Each refusal is thrown as a Fail that carries a status and a message.
 */
final class BookServlet {

    private BookServlet() {
    }

    static JsonObject handle(State s, Req r) {
        // An absent opt reads as "", which no case matches, so it ends in the 404 default.
        switch (r.get("opt", "")) {
            case "book_status": {
                String type = r.need("type", "请选择书城类型");
                List<JsonObject> out = new ArrayList<>();
                // An unknown type matches no category and gives an empty list, not a failure.
                for (BookCat c : State.all(s.book_cats, x -> x.type.equals(type))) out.add(obj("s2_id", c.id, "title", c.title));
                return list(out);
            }
            case "book_list_index": {
                String type = r.get("s1_id");
                String cat = r.get("s2_id");
                String text = r.get("content");
                List<JsonObject> out = new ArrayList<>();
                for (Book b : s.books) {
                    // An absent filter matches every book. content is a plain substring test on
                    // the title, so "" matches every title. Matches keep the order of s.books
                    // before paging.
                    if ((type == null || type.equals(b.type)) && (cat == null || cat.equals(b.cat))
                            && (text == null || b.title.contains(text))) {
                        out.add(s.bookJson(b));
                    }
                }
                return list(page(out, r));
            }
            case "book_detail": {
                // This uses s.user, not needUser, so the detail is answered even when that gives
                // null; isshoucang is then "0".
                User u = s.user(r);
                Book b = needBook(s, r);
                return obj("data", obj("book_oid", b.oid, "title", b.title, "jianjie", b.jianjie, "price", State.bookPrice(b),
                        "goumai", String.valueOf(b.goumai), "ico", s.img("book_" + b.oid), "content", b.content,
                        "isshoucang", u != null && u.collect_b.contains(b.oid) ? "1" : "0"));
            }
            case "lijigoumai_index": {
                List<JsonObject> out = new ArrayList<>();
                for (Sku k : needBook(s, r).skus) out.add(obj("book_type_oid", k.oid, "title", k.title, "price", k.price));
                return list(out);
            }
            case "addgoods": {
                User u = s.needUser(r);
                Sku k = needSku(s, r.get("book_type_oid"));
                int n = qty(r.get("shuliang"));
                int now = u.cart.containsKey(k.oid) ? u.cart.get(k.oid) : 0;
                // qty has already limited n to 1–99, and this bounds the running total. With 95 of
                // a spec in the cart, adding 5 makes 100 and fails, while adding 4 makes 99.
                if (now + n > 99) throw new Fail(400, "购买数量不能大于99");
                u.cart.put(k.oid, now + n);
                return obj("message", "加入成功");
            }
            case "showgoodscar": {
                User u = s.needUser(r);
                List<JsonObject> out = new ArrayList<>();
                // Rows follow the cart map's own order. zongjia is price × quantity, so 12.50 with
                // 3 in the cart gives 37.50.
                for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
                    Sku k = s.sku(e.getKey());
                    BigDecimal price = State.money(k.price);
                    out.add(obj("book_type_oid", k.oid, "book_type_title", k.title, "book_title", k.book.title,
                            "shuliang", String.valueOf(e.getValue()), "price", price,
                            "zongjia", price.multiply(BigDecimal.valueOf(e.getValue())), "ico", s.img("book_" + k.book.oid)));
                }
                return list(out);
            }
            case "delete_goods": {
                User u = s.needUser(r);
                // Map.remove answers null when the spec is not in the cart, and that null is what
                // turns a missing spec into the 404.
                if (u.cart.remove(r.need("book_type_oid", "请选择商品")) == null) throw new Fail(404, "购物车中没有该商品");
                return obj("message", "删除成功");
            }
            case "lijigoumai_querendingdan": {
                // Prices what is selected; nothing selected is worth 0 (the cart sends [] when the last tick is removed).
                User u = s.needUser(r);
                String dizhi = r.get("dizhi_oid");
                // An address is checked only when one is sent. Without one, quote is told nothing
                // is shipped, so the freight stays 0.
                if (dizhi != null) needAddress(u, dizhi);
                Order q = quote(s, u, goods(s, r.get("goodscontent")), dizhi != null, r, null);
                return obj("zongjia", q.yuanjia, "zhekoujia", q.zhekoujia, "shijijia", q.shijijia, "zongyunfei", q.yunfei);
            }
            case "Book_order": {
                User u = s.needToken(r);
                List<Line> goods = goods(s, r.get("goodscontent"));
                // goods answers an empty list for an absent goodscontent too, so both cases end
                // here.
                if (goods.isEmpty()) throw new Fail(400, "请选择商品");
                Address a = needAddress(u, r.need("dizhi_oid", "请选择收货地址"));
                // Shipped is always true here because an address is required, so freight is always
                // counted.
                Order o = quote(s, u, goods, true, r, null);
                o.items = goods;
                o.dizhi = a.ids;
                s.place(o, "book", u, r);
                // Only the ordered specs leave the cart, whole, whatever quantity was ordered. A
                // spec that was not in the cart is simply not found.
                for (Line l : goods) u.cart.remove(l.sku);
                s.message(u, "3", "书籍订单待付款", "<p>您的订单 " + o.order_id + " 待付款，金额 ￥" + o.shijijia + "。</p>");
                return s.payData(o);
            }
            case "Book_daifukuan_order": {
                User u = s.needToken(r);
                Order o = s.unpaid(u, "book", r);
                // With no dizhi_oid in the request, the address stored on the order is used, and
                // it is checked again against the user's current addresses.
                String dizhi = r.get("dizhi_oid", o.dizhi);
                if (dizhi == null) throw new Fail(400, "请选择收货地址");
                o.dizhi = needAddress(u, dizhi).ids;
                // The stored lines keep the prices recorded when they were parsed, and this unpaid
                // order is passed as reusing.
                s.reprice(o, quote(s, u, o.items, true, r, o), u, r);
                return s.payData(o);
            }
            case "shipping_address_moren": {
                User u = s.needUser(r);
                Address a = State.first(u.addresses, x -> x.moren);
                // A user without a default address gets data null, not a failure.
                return obj("data", a == null ? null : address(a, false));
            }
            case "shipping_address_list": {
                User u = s.needUser(r);
                List<JsonObject> out = new ArrayList<>();
                for (Address a : u.addresses) out.add(address(a, true));
                return list(page(out, r));
            }
            case "moren_shipping_address": {
                User u = s.needUser(r);
                Address a = needAddress(u, r.need("oid", "请选择收货地址"));
                // The comparison is by identity, so exactly the chosen address ends up as default
                // and every other one is cleared.
                for (Address x : u.addresses) x.moren = x == a;
                return obj("message", "设置成功");
            }
            case "add_shipping_address": {
                User u = s.needUser(r);
                Address a = new Address();
                fill(s, a, r);
                a.ids = "a" + s.next();
                // The first address a user adds becomes the default. Later ones start as
                // non-default.
                a.moren = u.addresses.isEmpty();
                u.addresses.add(a);
                return obj("message", "添加收货地址成功");
            }
            case "modify_shipping_address": {
                User u = s.needUser(r);
                Address a = needAddress(u, r.need("oid", "请选择收货地址"));
                Address changed = new Address();
                // The fields are filled into a fresh Address first, so a failed check throws
                // before a changes. a keeps its ids and its default flag.
                fill(s, changed, r);
                a.name = changed.name;
                a.phone = changed.phone;
                a.province_id = changed.province_id;
                a.province_name = changed.province_name;
                a.city_name = changed.city_name;
                a.area_name = changed.area_name;
                a.street_name = changed.street_name;
                return obj("message", "修改收货地址成功");
            }
            case "del_shipping_address": {
                User u = s.needUser(r);
                Address a = needAddress(u, r.need("oid", "请选择收货地址"));
                u.addresses.remove(a);
                // When the default is deleted, the first remaining address takes its place.
                // Deleting a non-default leaves the default as it was.
                if (a.moren && !u.addresses.isEmpty()) u.addresses.get(0).moren = true;
                return obj("message", "删除收货地址成功");
            }
            default:
                throw new Fail(404, "未知的操作");
        }
    }

    private static Book needBook(State s, Req r) {
        Book b = s.book(r.need("book_oid", "请选择书籍"));
        if (b == null) throw new Fail(404, "书籍不存在");
        return b;
    }

    private static Sku needSku(State s, String oid) {
        Sku k = oid == null ? null : s.sku(oid);
        if (k == null) throw new Fail(404, "商品规格不存在");
        return k;
    }

    private static int qty(String n) {
        try {
            // A null quantity becomes "", which parseInt rejects, and " 2 " trims to 2. Unparsable
            // and out-of-range values both fall through to the same 400.
            int q = Integer.parseInt(n == null ? "" : n.trim());
            if (q >= 1 && q <= 99) return q;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Fail(400, "请选择正确的数量");
    }

    /** goodscontent: a JSON list [{"book_type_oid":..,"shuliang":"n"}]; the same spec twice adds up. */
    private static List<Line> goods(State s, String json) {
        // The LinkedHashMap keeps the first-seen order of specs and merges repeats.
        // [{A,"2"},{B,"1"},{A,"3"}] gives A with quantity 5, then B with quantity 1.
        Map<String, Line> lines = new LinkedHashMap<>();
        if (json == null) return new ArrayList<>();
        JsonArray a;
        try {
            // Malformed JSON, or JSON that is not an array, becomes a 400 instead of an unhandled
            // exception.
            a = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, "商品数据格式错误");
        }
        for (JsonElement e : a) {
            JsonObject g = e.getAsJsonObject();
            // A missing or JSON-null book_type_oid passes null to needSku, which answers the 404.
            Sku k = needSku(s, g.has("book_type_oid") && !g.get("book_type_oid").isJsonNull() ? g.get("book_type_oid").getAsString() : null);
            int n = qty(g.has("shuliang") && !g.get("shuliang").isJsonNull() ? g.get("shuliang").getAsString() : null);
            Line l = lines.get(k.oid);
            if (l == null) {
                l = new Line();
                l.sku = k.oid;
                // The line takes the spec's price as it is now, and quote later prices from this
                // copy.
                l.price = k.price;
                lines.put(k.oid, l);
            }
            l.qty += n;
        }
        return new ArrayList<>(lines.values());
    }

    /** Goods total (price × quantity), coupons, and freight (the highest of the books, once there is an address). */
    private static Order quote(State s, User u, List<Line> goods, boolean shipped, Req r, Order reusing) {
        BigDecimal total = BigDecimal.ZERO;
        int yunfei = 0;
        for (Line l : goods) {
            // Each line adds its price × quantity: 2 × 12.50 plus 1 × 30 gives 55.00.
            total = total.add(State.money(l.price).multiply(BigDecimal.valueOf(l.qty)));
            // Freight is the highest freight among the books, not a sum, so books charging 8 and
            // 10 give 10.
            if (shipped) yunfei = Math.max(yunfei, s.sku(l.sku).book.yunfei);
        }
        return s.quote(total, s.useCoupons(u, r, reusing), yunfei);
    }

    private static Address needAddress(User u, String oid) {
        // Addresses are looked up in this user's own list only, so another user's oid gives 404.
        Address a = State.first(u.addresses, x -> x.ids.equals(oid));
        if (a == null) throw new Fail(404, "收货地址不存在");
        return a;
    }

    private static void fill(State s, Address a, Req r) {
        a.name = r.need("name", "请填写收件人");
        a.phone = r.get("phone");
        if (!State.isPhone(a.phone)) throw new Fail(400, "请填写正确的联系号码");
        String pid = r.need("province_id", "请选择所在地区");
        // The province must be a known region. Its name is taken from the region, so the request's
        // province_name is never read.
        Region p = State.first(s.regions, x -> x.id.equals(pid));
        if (p == null) throw new Fail(404, "所在地区不存在");
        a.province_id = p.id;
        a.province_name = p.name;
        // City and area names are only required to be present. They are not checked against any
        // region.
        a.city_name = r.need("city_name", "请选择所在地区");
        a.area_name = r.need("area_name", "请选择所在地区");
        a.street_name = r.need("street_name", "请填写详细地址");
    }

    private static JsonObject address(Address a, boolean withDefault) {
        JsonObject o = obj("ids", a.ids, "name", a.name, "phone", a.phone, "province_id", a.province_id,
                "province_name", a.province_name, "city_name", a.city_name, "area_name", a.area_name, "street_name", a.street_name);
        // Only the list form carries ismoren. The default-address answer leaves it out.
        if (withDefault) o.addProperty("ismoren", a.moren ? "1" : "0");
        return o;
    }
}
