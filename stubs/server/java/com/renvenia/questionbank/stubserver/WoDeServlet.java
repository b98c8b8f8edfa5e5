/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/WoDeServlet — the user centre: dashboard, profile edits, messages, answer
 * history, collections, my courses, book and course orders (list, cancel, confirm receipt),
 * contact details and leaving a message.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonObject;
import com.renvenia.questionbank.stubserver.State.Contact;
import com.renvenia.questionbank.stubserver.State.Course;
import com.renvenia.questionbank.stubserver.State.Line;
import com.renvenia.questionbank.stubserver.State.Liuyan;
import com.renvenia.questionbank.stubserver.State.Msg;
import com.renvenia.questionbank.stubserver.State.Order;
import com.renvenia.questionbank.stubserver.State.Paper;
import com.renvenia.questionbank.stubserver.State.Question;
import com.renvenia.questionbank.stubserver.State.Record;
import com.renvenia.questionbank.stubserver.State.S2;
import com.renvenia.questionbank.stubserver.State.S3;
import com.renvenia.questionbank.stubserver.State.Sku;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.renvenia.questionbank.stubserver.StubServer.arr;
import static com.renvenia.questionbank.stubserver.StubServer.list;
import static com.renvenia.questionbank.stubserver.StubServer.obj;
import static com.renvenia.questionbank.stubserver.StubServer.page;

final class WoDeServlet {

    private WoDeServlet() {
    }

    static JsonObject handle(State s, Req r) {
        switch (r.get("opt", "")) {
            case "my_info": {
                User u = s.needUser(r);
                int bought = State.all(s.courses, c -> s.bought(u, c)).size();
                int classOrders = State.all(s.orders, o -> "class".equals(o.kind) && o.uid.equals(u.uid)).size();
                return obj("user_data", obj("name", u.name, "phone", u.phone, "ico", u.ico),
                        "other_data", obj("kcs", bought, "lsdts", u.records.size(), "ctgns", u.wrong.size(), "kcdd", classOrders));
            }
            case "gerenxinxi_index": {
                User u = s.needToken(r);
                return obj("data", obj("name", u.name, "phone", u.phone, "email", u.email, "ico", u.ico));
            }
            case "gerenxinxi_xiugai": {
                // The editors resend the whole profile; the phone changes only through shouji_xiugai.
                User u = s.needToken(r);
                String phone = r.get("phone");
                if (phone != null && !phone.equals(u.phone)) throw new Fail(400, "修改手机号需要验证码");
                String email = r.get("email");
                if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "请填写格式正确的邮箱");
                u.name = r.get("name", u.name);
                u.email = r.get("email", u.email);
                u.ico = r.get("ico", u.ico);
                return obj("message", "修改成功");
            }
            case "shouji_xiugai": {
                User u = s.needToken(r);
                String phone = r.get("phone");
                if (!State.isPhone(phone)) throw new Fail(400, "请填写正确的手机号");
                User other = s.userByPhone(phone);
                if (other != null && other != u) throw new Fail(400, "该手机号已注册");
                s.checkCode(phone, r.get("code"));
                u.phone = phone;
                return obj("message", "手机号修改成功");
            }
            case "masg_isduqu": {
                User u = s.needToken(r);
                return obj("sys_msg", unread(s, u, "") ? "0" : "1", "yonghu_msg", unread(s, u, u.uid) ? "0" : "1");
            }
            case "sys_msg_index":
            case "yonghu_msg_index": {
                User u = s.needToken(r);
                String owner = "sys_msg_index".equals(r.get("opt")) ? "" : u.uid;
                List<JsonObject> out = new ArrayList<>();
                for (Msg m : State.all(s.messages, x -> x.uid.equals(owner))) {
                    out.add(obj("msg_oid", m.msg_oid, "type", m.type, "status", m.status, "title", m.title, "content", m.content,
                            "createtime", m.createtime, "isduqu", u.read.contains(m.msg_oid) ? "1" : "0"));
                }
                return list(page(out, r));
            }
            case "duqu_msg": {
                User u = s.needUser(r);
                String id = r.need("msg_oid", "请选择消息");
                if (State.first(s.messages, m -> m.msg_oid.equals(id) && (m.uid.isEmpty() || m.uid.equals(u.uid))) == null) {
                    throw new Fail(404, "消息不存在");
                }
                u.read.add(id);
                return obj("message", "已读");
            }
            case "lishi_dati":
                return history(s, r);
            case "timu_shoucangshu": {
                User u = s.needToken(r);
                List<JsonObject> out = new ArrayList<>();
                for (String type : new String[]{"1", "2", "3", "4"}) {
                    int n = 0;
                    for (String oid : u.collect_q) if (type.equals(s.question(oid).type)) n++;
                    out.add(obj("type", type, "count", String.valueOf(n)));
                }
                return list(out);
            }
            case "wode_shoucang": {
                User u = s.needToken(r);
                String type = r.get("type", "");
                List<JsonObject> out = new ArrayList<>();
                if ("1".equals(type)) {
                    String qtype = r.get("status");
                    for (String oid : u.collect_q) {
                        Question q = s.question(oid);
                        if (qtype == null || qtype.equals(q.type)) out.add(s.questionJson(q, out.size() + 1, "", u));
                    }
                } else if ("2".equals(type)) {
                    for (String id : u.collect_c) out.add(s.courseJson(s.course(id), u));
                } else if ("3".equals(type)) {
                    for (String oid : u.collect_b) out.add(s.bookJson(s.book(oid)));
                } else {
                    throw new Fail(400, "收藏类型错误");
                }
                return list(page(out, r));
            }
            case "my_kecheng": {
                // type 1 bought, 2 collected (the 收藏 tab of 我的课程 sends 2)
                User u = s.needToken(r);
                String type = r.get("type", "");
                if (!"1".equals(type) && !"2".equals(type)) throw new Fail(400, "类型错误");
                List<JsonObject> out = new ArrayList<>();
                for (Course c : s.courses) {
                    if ("1".equals(type) ? s.bought(u, c) : u.collect_c.contains(c.id)) out.add(s.courseJson(c, u));
                }
                return list(page(out, r));
            }
            case "book_order_guanli_list": {
                // type 0 all, 1 待付款, 2 待发货, 3 待确认, 4 已完成 (= status + 1)
                User u = s.needToken(r);
                int type = r.num("type", 0);
                List<JsonObject> out = new ArrayList<>();
                for (Order o : newestFirst(s, u, "book")) {
                    if (type != 0 && o.status != type - 1) continue;
                    List<JsonObject> lines = new ArrayList<>();
                    for (Line l : o.items) {
                        Sku k = s.sku(l.sku);
                        lines.add(obj("title", k.book.title, "biaoqian_title", k.title, "price", l.price, "amount", String.valueOf(l.qty),
                                "ico", s.img("book_" + k.book.oid), "book_type_oid", k.oid));
                    }
                    out.add(obj("order_id", o.order_id, "status", String.valueOf(o.status), "zongjia", State.money(o.shijijia),
                            "zongyunfei", o.yunfei, "data", arr(lines)));
                }
                return list(page(out, r));
            }
            case "kecheng_dingdan": {
                // type 0 all, 1 待付款, 2 已付款
                User u = s.needToken(r);
                int type = r.num("type", 0);
                List<JsonObject> out = new ArrayList<>();
                for (Order o : newestFirst(s, u, "class")) {
                    if (type != 0 && o.status != type - 1) continue;
                    Course c = s.course(o.class_id);
                    out.add(obj("class_oid", c.id, "class_title", c.title, "class_ico", s.img("course_" + c.id), "class_jianjie", c.jianjie,
                            "class_price", o.shijijia, "order_id", o.order_id, "dingdan_ids", o.order_id, "isfukuan", String.valueOf(o.status)));
                }
                return list(page(out, r));
            }
            case "quxiao_shuji_dingdan":
            case "quxiao_class_dingdan": {
                User u = s.needToken(r);
                Order o = order(s, u, "quxiao_shuji_dingdan".equals(r.get("opt")) ? "book" : "class", r);
                if (o.status != 0) throw new Fail(400, "只能取消待付款的订单");
                s.release(o, u);
                s.orders.remove(o);
                return obj("message", "取消订单成功");
            }
            case "shuji_querenshouhuo": {
                User u = s.needToken(r);
                Order o = order(s, u, "book", r);
                if (o.status != 2) throw new Fail(400, "该订单当前不能确认收货");
                o.status = 3;
                return obj("message", "确认收货成功");
            }
            case "lianxi_hezuo": {
                Contact c = s.contacts.get(r.get("type", ""));
                if (c == null) throw new Fail(404, "联系方式不存在");
                return obj("data", obj("pic", c.pic, "qq", c.qq, "weixin", c.weixin, "phone", c.phone));
            }
            case "liuyan": {
                User u = s.needToken(r);
                Liuyan l = new Liuyan();
                l.uid = u.uid;
                l.content = r.need("content", "请填写留言！");
                l.createtime = State.now();
                s.liuyan.add(l);
                return obj("message", "发布留言成功");
            }
            default:
                throw new Fail(404, "未知的操作");
        }
    }

    private static boolean unread(State s, User u, String owner) {
        return State.first(s.messages, m -> m.uid.equals(owner) && !u.read.contains(m.msg_oid)) != null;
    }

    private static List<Order> newestFirst(State s, User u, String kind) {
        List<Order> out = State.all(s.orders, o -> o.kind.equals(kind) && o.uid.equals(u.uid));
        Collections.reverse(out);
        return out;
    }

    private static Order order(State s, User u, String kind, Req r) {
        String id = r.need("order_id", "订单号不能为空");
        Order o = State.first(s.orders, x -> x.order_id.equals(id) && x.kind.equals(kind) && x.uid.equals(u.uid));
        if (o == null) throw new Fail(404, "订单不存在");
        return o;
    }

    /** Answer sheets, newest first: type 1 unfinished (未交卷), 2 handed in (已交卷). */
    private static JsonObject history(State s, Req r) {
        User u = s.needToken(r);
        boolean done = "2".equals(r.need("type", "请选择类型"));
        List<Record> recs = new ArrayList<>(u.records.values());
        Collections.reverse(recs);
        List<JsonObject> out = new ArrayList<>();
        for (Record rec : recs) {
            if (rec.submitted != done) continue;
            Paper p = s.paper(rec.paper);
            S2 b = s.s2(p.s2);
            S3 c = State.first(s.s3, x -> x.id.equals(p.s3));
            List<Question> qs = State.questions(p, rec.section);
            int right = 0;
            int wrong = 0;
            for (Question q : qs) {
                String j = State.judge(q, rec.answers.get(q.oid));
                if ("1".equals(j)) right++;
                if ("0".equals(j)) wrong++;
            }
            out.add(obj("uid", u.uid, "weijiaojuan_oid", rec.oid, "createtime", rec.createtime, "datishu", String.valueOf(rec.answers.values().stream().filter(a -> !State.unanswered(a)).count()),
                    "zongshu", String.valueOf(qs.size()), "dadui", right, "dacuo", wrong, "weida", qs.size() - right - wrong,
                    "public_s1_id", b.s1, "public_s1_title", State.first(s.s1, x -> x.id.equals(b.s1)).title,
                    "public_s2_id", b.id, "public_s2_title", b.title, "public_s3_id", p.s3, "public_s3_title", c == null ? "" : c.title,
                    "currency_type1_id", p.type, "currency_type1_title", State.MODULES.get(p.type),
                    "currency_type2_id", p.id, "currency_type2_title", p.title, "currency_type3", rec.section));
        }
        return list(out);
    }
}
