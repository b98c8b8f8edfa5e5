/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/ClassServlet — course page and categories, course lists and details,
 * collections (yescollect, for questions, courses and books alike), bought and collected
 * courses, and course orders (created unpaid; paying answers the payment data only).
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonObject;
import com.renvenia.questionbank.stubserver.State.ClassCat;
import com.renvenia.questionbank.stubserver.State.ClassCat2;
import com.renvenia.questionbank.stubserver.State.ClassGroup;
import com.renvenia.questionbank.stubserver.State.Course;
import com.renvenia.questionbank.stubserver.State.Lesson;
import com.renvenia.questionbank.stubserver.State.Order;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static com.renvenia.questionbank.stubserver.StubServer.arr;
import static com.renvenia.questionbank.stubserver.StubServer.list;
import static com.renvenia.questionbank.stubserver.StubServer.obj;
import static com.renvenia.questionbank.stubserver.StubServer.page;

final class ClassServlet {

    private ClassServlet() {
    }

    static JsonObject handle(State s, Req r) {
        switch (r.get("opt", "")) {
            case "class_index_OBJ2":
                return index(s, r);
            case "get_class_public_status": {
                List<JsonObject> out = new ArrayList<>();
                for (ClassCat c : s.class_cats) {
                    List<JsonObject> kids = new ArrayList<>();
                    for (ClassCat2 k : c.s2) kids.add(obj("class_public_s2_id", k.id, "class_public_s2_title", k.title, "isbixiu", k.isbixiu));
                    out.add(obj("class_public_s1_id", c.id, "class_public_s1_title", c.title, "class_public_s2_data", arr(kids)));
                }
                return list(out);
            }
            case "class_type_index": {
                String type = r.need("type", "请选择课程类型");
                List<JsonObject> out = new ArrayList<>();
                for (ClassGroup g : State.all(s.class_groups, x -> x.type.equals(type))) {
                    out.add(obj("class_type2_id", g.id, "class_type2_title", g.title));
                }
                return list(out);
            }
            case "class_type_list": {
                String id = r.need("class_type2_id", "请选择课程分组");
                if (State.first(s.class_groups, g -> g.id.equals(id)) == null) throw new Fail(404, "课程分组不存在");
                User u = s.user(r);
                // only the group's courses of the category the course page last showed the user
                return courses(s, u, c -> id.equals(c.group) && (u == null || u.class_s1 == null || inCategory(c, u.class_s1, u.class_s2)), null);
            }
            case "class_list_more": {
                String s1 = r.get("class_public_s1_id");
                String danke = r.get("isdanke");
                return courses(s, s.user(r), c -> (s1 == null || s1.equals(c.s1)) && (danke == null || danke.equals(c.isdanke)), r);
            }
            case "get_three_class": {
                User u = s.needToken(r);
                String type = r.get("class_type");
                return courses(s, u, c -> type == null || type.equals(c.class_type), r);
            }
            case "class_shoucang": {
                User u = s.needToken(r);
                return courses(s, u, c -> u.collect_c.contains(c.id), r);
            }
            case "class_goumai": {
                User u = s.needToken(r);
                return courses(s, u, c -> s.bought(u, c), r);
            }
            case "class_xiangqing_OBJ2":
                return detail(s, r);
            case "yescollect":
                return collect(s, r);
            case "class_order_money_OBJ2": {
                User u = s.needUser(r);
                Course c = need(s, r);
                Order q = s.quote(State.money(c.price), s.useCoupons(u, r, null), 0);
                return obj("yuanjia", q.yuanjia, "zhekoujia", q.zhekoujia, "shijijia", q.shijijia);
            }
            case "class_order_OBJ2": {
                User u = s.needToken(r);
                Course c = need(s, r);
                if ("1".equals(c.isfree)) throw new Fail(400, "免费课程无需购买");
                if (s.bought(u, c)) throw new Fail(400, "您已购买该课程");
                Order o = s.quote(State.money(c.price), s.useCoupons(u, r, null), 0);
                o.class_id = c.id;
                s.place(o, "class", u, r);
                s.message(u, "4", "课程订单待付款", "<p>您的订单 " + o.order_id + "（" + c.title + "）待付款，金额 ￥" + o.shijijia + "。</p>");
                return s.payData(o);
            }
            case "class_daifukuan_order_OBJ2": {
                User u = s.needToken(r);
                Order o = s.unpaid(u, "class", r);
                s.reprice(o, s.quote(State.money(s.course(o.class_id).price), s.useCoupons(u, r, o), 0), u, r);
                return s.payData(o);
            }
            default:
                throw new Fail(404, "未知的操作");
        }
    }

    private static Course need(State s, Req r) {
        Course c = s.course(r.need("class_list_id", "请选择课程"));
        if (c == null) throw new Fail(404, "课程不存在");
        return c;
    }

    /** A (paged when r is given) list of courses in the keys of every course-list bean. */
    private static JsonObject courses(State s, User u, Predicate<Course> which, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Course c : State.all(s.courses, which)) out.add(s.courseJson(c, u));
        return list(r == null ? out : page(out, r));
    }

    /** Whether the course is of the category s1 and, unless null, s2. */
    private static boolean inCategory(Course c, String s1, String s2) {
        return c.s1.equals(s1) && (s2 == null || c.s2.equals(s2));
    }

    /** The course page for the category sent, else the user's last or the first; the one shown is remembered for the user. */
    private static JsonObject index(State s, Req r) {
        User u = s.user(r);
        String p1 = r.get("class_public_s1_id");
        String p2 = p1 == null ? null : r.get("class_public_s2_id");
        if (p1 == null && u != null && u.class_s1 != null) {
            p1 = u.class_s1;
            p2 = u.class_s2;
        }
        String id1 = p1;
        ClassCat cat = p1 == null ? s.class_cats.get(0) : State.first(s.class_cats, c -> c.id.equals(id1));
        if (cat == null) throw new Fail(404, "课程类别不存在");
        String id2 = p2;
        ClassCat2 cat2 = p2 == null ? (cat.s2.isEmpty() ? null : cat.s2.get(0)) : State.first(cat.s2, c -> c.id.equals(id2));
        if (p2 != null && cat2 == null) throw new Fail(404, "课程类别不存在");
        if (u != null) {
            u.class_s1 = cat.id;
            u.class_s2 = cat2 == null ? null : cat2.id;
        }
        List<JsonObject> s2 = new ArrayList<>();
        if (cat2 != null) s2.add(obj("class_s2_title", cat2.title, "class_public_s2_id", cat2.id));
        List<JsonObject> taocan = new ArrayList<>();
        List<JsonObject> danke = new ArrayList<>();
        for (Course c : s.courses) {
            if (!inCategory(c, cat.id, cat2 == null ? null : cat2.id)) continue;
            ("0".equals(c.isdanke) ? taocan : danke).add(s.courseJson(c, u));
        }
        List<JsonObject> banners = new ArrayList<>();
        for (String id : s.course_banners) banners.add(obj("class_id", id, "pic", s.img("banner_course_" + id)));
        return obj("data", obj("user_biaoqian_data", arr(java.util.Collections.singletonList(obj("class_public_s1_id", cat.id,
                        "class_public_s1_title", cat.title, "class_public_s2_data", arr(s2)))),
                "taocan_data", arr(taocan), "danke_data", arr(danke), "banner_data", arr(banners)));
    }

    /**
     * A course: for a package (isdanke "0") qita_data are its lessons, open when the package is
     * bought or the lesson is free; for a single course they are the other single courses of its
     * category.
     */
    private static JsonObject detail(State s, Req r) {
        User u = s.softUser(r);
        Course c = need(s, r);
        boolean bought = s.bought(u, c);
        JsonObject main = obj("class_list_id", c.id, "title", c.title, "price", c.price, "goumaicishu", String.valueOf(c.goumaicishu),
                "isfree", c.isfree, "isgoumai", bought ? "1" : "0", "isshoucang", u != null && u.collect_c.contains(c.id) ? "1" : "0",
                "url", "0".equals(c.isdanke) ? s.video(c.lessons.get(0).id) : s.video(c.id), "jiangyi", c.jiangyi,
                "pic", s.img("course_" + c.id));
        List<JsonObject> others = new ArrayList<>();
        if ("0".equals(c.isdanke)) {
            for (Lesson l : c.lessons) {
                others.add(obj("class_list_id", l.id, "title", l.title, "price", c.price, "goumaicishu", String.valueOf(c.goumaicishu),
                        "isfree", l.isfree, "isgoumai", bought || "1".equals(l.isfree) ? "1" : "0", "url", s.video(l.id),
                        "pic", s.img("course_" + c.id)));
            }
        } else {
            for (Course o : State.all(s.courses, x -> "1".equals(x.isdanke) && x.s1.equals(c.s1) && !x.id.equals(c.id))) {
                others.add(obj("class_list_id", o.id, "title", o.title, "price", o.price, "goumaicishu", String.valueOf(o.goumaicishu),
                        "isfree", o.isfree, "isgoumai", s.bought(u, o) ? "1" : "0", "url", s.video(o.id), "pic", s.img("course_" + o.id)));
            }
        }
        return obj("data", obj("isdanke", c.isdanke, "xiangqing_data", main, "qita_data", arr(others)));
    }

    /** Toggles a collection: status 1 question, 2 course, 3 book; bbs_id names the item. */
    private static JsonObject collect(State s, Req r) {
        User u = s.needToken(r);
        String id = r.need("bbs_id", "请选择要收藏的内容");
        String status = r.get("status", "");
        Set<String> set;
        boolean exists;
        switch (status) {
            case "1":
                set = u.collect_q;
                exists = s.question(id) != null;
                break;
            case "2":
                set = u.collect_c;
                exists = s.course(id) != null;
                break;
            case "3":
                set = u.collect_b;
                exists = s.book(id) != null;
                break;
            default:
                throw new Fail(400, "收藏类型错误");
        }
        if (!exists) throw new Fail(404, "收藏的内容不存在");
        if (set.remove(id)) return obj("isshoucang", "0", "message", "已取消收藏");
        set.add(id);
        return obj("isshoucang", "1", "message", "收藏成功");
    }
}
