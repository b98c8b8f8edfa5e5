/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/UserServlet — password reset, exam categories (S1/S2/S3) and the user's choice
 * of them, coupons, and the province/city/district look-ups.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonObject;
import com.renvenia.questionbank.stubserver.State.Coupon;
import com.renvenia.questionbank.stubserver.State.Region;
import com.renvenia.questionbank.stubserver.State.S1;
import com.renvenia.questionbank.stubserver.State.S2;
import com.renvenia.questionbank.stubserver.State.S3;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.State.UserCoupon;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import static com.renvenia.questionbank.stubserver.StubServer.arr;
import static com.renvenia.questionbank.stubserver.StubServer.list;
import static com.renvenia.questionbank.stubserver.StubServer.obj;
import static com.renvenia.questionbank.stubserver.StubServer.page;

final class UserServlet {

    private UserServlet() {
    }

    static JsonObject handle(State s, Req r) {
        switch (r.get("opt", "")) {
            case "xiugaimima": {
                String phone = r.get("phone");
                User u = phone == null ? null : s.userByPhone(phone);
                if (u == null) throw new Fail(404, "该手机号未注册");
                String password = r.get("Newpassword");
                if (password == null || password.length() < 6 || password.length() > 12) throw new Fail(400, "请输入6-12位密码");
                s.checkCode(phone, r.get("code"));
                u.password = password;
                return obj("message", "密码修改成功");
            }
            case "get_public_s1": {
                List<JsonObject> out = new ArrayList<>();
                for (S1 x : s.s1) out.add(obj("s1_id", x.id, "title", x.title));
                return list(out);
            }
            case "get_public_s2": {
                User u = s.softUser(r);
                String s1 = r.need("type", "请选择考试类别");
                List<JsonObject> out = new ArrayList<>();
                for (S2 b : State.all(s.s2, x -> x.s1.equals(s1))) {
                    List<JsonObject> kids = new ArrayList<>();
                    for (S3 c : State.all(s.s3, x -> x.s2.equals(b.id))) {
                        kids.add(obj("s3_id", c.id, "title", c.title, "isSelect", u != null && u.s3.contains(c.id)));
                    }
                    out.add(obj("s2_id", b.id, "title", b.title, "isxiaolei", kids.isEmpty() ? "0" : "1", "data", arr(kids)));
                }
                return list(out);
            }
            case "wanshanziliao": {
                User u = s.needToken(r);
                choose(s, u, r);
                return obj("message", "资料已完善");
            }
            case "choose_user_status": {
                User u = s.needUser(r);
                choose(s, u, r);
                return QuestionServlet.banks(s, u);
            }
            case "youhuiquan_list": {
                User u = s.needToken(r);
                String type = r.need("type", "请选择优惠券类型");
                List<JsonObject> out = new ArrayList<>();
                for (UserCoupon uc : u.coupons) {
                    String st = s.couponState(uc);
                    boolean show = "1".equals(type) ? "ok".equals(st) || "waiting".equals(st)
                            : "2".equals(type) ? "used".equals(st)
                            : "3".equals(type) ? "expired".equals(st)
                            : "4".equals(type) && "ok".equals(st);
                    if (!show) continue;
                    Coupon c = s.coupon(uc.oid);
                    out.add(obj("youhuiquan_oid", c.oid, "title", c.title, "discount_rate", c.discount_rate,
                            "start_time", c.start_time, "end_time", c.end_time, "isshiyong", uc.used ? "1" : "0"));
                }
                return list(page(out, r));
            }
            case "lingqu_youhuiquan": {
                User u = s.needToken(r);
                String oid = r.need("youhuiquan_oid", "请选择优惠券");
                Coupon c = s.coupon(oid);
                if (c == null) throw new Fail(404, "优惠券不存在");
                if (State.first(s.banners, b -> "1".equals(b.type) && oid.equals(b.oid)) == null) throw new Fail(400, "该优惠券不可领取");
                if (State.today().compareTo(c.end_time) > 0) throw new Fail(400, "优惠券已过期");
                if (State.first(u.coupons, x -> x.oid.equals(oid)) != null) throw new Fail(400, "您已领取过该优惠券");
                UserCoupon uc = new UserCoupon();
                uc.oid = oid;
                u.coupons.add(uc);
                return obj("message", "优惠券领取成功");
            }
            case "tprovince": {
                TreeMap<String, List<JsonObject>> byLetter = new TreeMap<>();
                for (Region p : s.regions) {
                    byLetter.computeIfAbsent(p.letter, k -> new ArrayList<>()).add(obj("name", p.name, "id", p.id));
                }
                List<JsonObject> out = new ArrayList<>();
                for (String letter : byLetter.keySet()) out.add(obj("name", letter, "brand", arr(byLetter.get(letter))));
                return list(out);
            }
            case "tcity": {
                String id = r.need("provinceId", "请选择省份");
                Region p = State.first(s.regions, x -> x.id.equals(id));
                if (p == null) throw new Fail(404, "省份不存在");
                return regions(p.children);
            }
            case "tdistrict": {
                String id = r.need("cityId", "请选择城市");
                for (Region p : s.regions) {
                    Region c = State.first(p.children, x -> x.id.equals(id));
                    if (c != null) return regions(c.children);
                }
                throw new Fail(404, "城市不存在");
            }
            default:
                throw new Fail(404, "未知的操作");
        }
    }

    private static JsonObject regions(List<Region> rs) {
        List<JsonObject> out = new ArrayList<>();
        for (Region x : rs) out.add(obj("name", x.name, "id", x.id));
        return list(out);
    }

    /** Stores the user's exam categories: one s1, the s2 ids and s3 ids as comma lists. */
    private static void choose(State s, User u, Req r) {
        String s1 = r.need("s1_id", "请选择考试类别");
        if (State.first(s.s1, x -> x.id.equals(s1)) == null) throw new Fail(404, "考试类别不存在");
        List<String> s2 = ids(r.get("s2_id"));
        List<String> s3 = ids(r.get("s3_id"));
        if (s2.isEmpty()) throw new Fail(400, "至少选择一项！");
        for (String id : s2) {
            S2 b = s.s2(id);
            if (b == null || !b.s1.equals(s1)) throw new Fail(404, "题库不存在");
        }
        for (String id : s3) {
            S3 c = State.first(s.s3, x -> x.id.equals(id));
            if (c == null || !s2.contains(c.s2)) throw new Fail(404, "科目不存在");
        }
        u.s1 = s1;
        u.s2 = s2;
        u.s3 = s3;
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList == null) return out;
        for (String x : Arrays.asList(commaList.split(","))) if (!x.trim().isEmpty() && !out.contains(x.trim())) out.add(x.trim());
        return out;
    }
}
