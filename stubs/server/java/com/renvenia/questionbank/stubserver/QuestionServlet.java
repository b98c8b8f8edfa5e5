/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/QuestionServlet — the user's question banks, chapter and paper lists,
 * questions, saving answers (dati: all questions sent = handed in, fewer = unfinished, resumed
 * at the furthest one), grading (datika), wrong questions, and buying a bank (order created
 * unpaid; paying answers the payment data only).
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenia.questionbank.stubserver.State.Order;
import com.renvenia.questionbank.stubserver.State.Paper;
import com.renvenia.questionbank.stubserver.State.Price;
import com.renvenia.questionbank.stubserver.State.Question;
import com.renvenia.questionbank.stubserver.State.Record;
import com.renvenia.questionbank.stubserver.State.S2;
import com.renvenia.questionbank.stubserver.State.Section;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvenia.questionbank.stubserver.StubServer.arr;
import static com.renvenia.questionbank.stubserver.StubServer.list;
import static com.renvenia.questionbank.stubserver.StubServer.obj;
import static com.renvenia.questionbank.stubserver.StubServer.page;

final class QuestionServlet {

    private QuestionServlet() {
    }

    static JsonObject handle(State s, Req r) {
        switch (r.get("opt", "")) {
            case "get_user_status":
                return banks(s, s.needUser(r));
            case "question_index":
            case "question_index_obj2":
                return index(s, r, "question_index_obj2".equals(r.get("opt")));
            case "question_list":
            case "question_list_weiwancheng":
                return questionList(s, r, "question_list_weiwancheng".equals(r.get("opt")));
            case "dati":
                return dati(s, r);
            case "datika":
                return datika(s, r);
            case "cuoti_guina": {
                User u = s.needToken(r);
                String type = r.get("type");
                List<JsonObject> out = new ArrayList<>();
                for (Map.Entry<String, String> e : u.wrong.entrySet()) {
                    Question q = s.question(e.getKey());
                    if (type == null || type.equals(q.type)) out.add(s.questionJson(q, out.size() + 1, e.getValue(), u));
                }
                return list(page(out, r));
            }
            case "public_s2_price": {
                List<JsonObject> out = new ArrayList<>();
                for (Price p : needBank(s, r).prices) out.add(obj("oid", p.oid, "price", p.price, "price_time", p.price_time));
                return list(out);
            }
            case "tiku_order_money": {
                User u = s.needUser(r);
                S2 b = needBank(s, r);
                Order q = s.quote(State.money(price(b, r).price), s.useCoupons(u, r, null), 0);
                return obj("yuanjia", q.yuanjia, "zhekoujia", q.zhekoujia, "shijijia", q.shijijia);
            }
            case "tiku_order": {
                User u = s.needToken(r);
                S2 b = needBank(s, r);
                if (s.bankOpen(u, b)) throw new Fail(400, "您已拥有该题库");
                Price p = price(b, r);
                Order o = s.quote(State.money(p.price), s.useCoupons(u, r, null), 0);
                o.s2 = b.id;
                o.price_oid = p.oid;
                s.place(o, "tiku", u, r);
                s.message(u, "5", "题库订单待付款", "<p>您的订单 " + o.order_id + "（" + b.title + " " + p.price_time + "个月）待付款，金额 ￥" + o.shijijia + "。</p>");
                return s.payData(o);
            }
            default:
                throw new Fail(404, "未知的操作");
        }
    }

    /** The user's banks: one per chosen s2, with the chosen s3 ids under it. */
    static JsonObject banks(State s, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : u.s2) {
            S2 b = s.s2(id);
            List<String> s3 = new ArrayList<>();
            for (String x : u.s3) if (State.first(s.s3, c -> c.id.equals(x) && c.s2.equals(id)) != null) s3.add(x);
            BigDecimal min = null;
            for (Price p : b.prices) if (min == null || State.money(p.price).compareTo(min) < 0) min = State.money(p.price);
            out.add(obj("title", b.title, "isgoumai", s.bankOpen(u, b) ? "1" : "0", "s1_id", b.s1, "s2_id", b.id,
                    "s3_id", String.join(",", s3), "s2_price", State.fmt(min == null ? BigDecimal.ZERO : min)));
        }
        return list(out);
    }

    private static S2 needBank(State s, Req r) {
        S2 b = s.s2(r.need("public_s2_id", "请选择题库"));
        if (b == null) throw new Fail(404, "题库不存在");
        return b;
    }

    /** The price plan public_s2_price_oid names, else the bank's first. */
    private static Price price(S2 b, Req r) {
        if (b.prices.isEmpty()) throw new Fail(400, "此题库暂时无法购买！");
        String oid = r.get("public_s2_price_oid");
        Price p = oid == null ? b.prices.get(0) : State.first(b.prices, x -> x.oid.equals(oid));
        if (p == null) throw new Fail(404, "套餐不存在");
        return p;
    }

    /** Chapters or papers of one module (type) of a bank; question_index_obj2 also filters by the s3_id list. */
    private static JsonObject index(State s, Req r, boolean byS3) {
        User u = s.needUser(r);
        S2 b = s.s2(r.need("s2_id", "请选择题库"));
        if (b == null) throw new Fail(404, "题库不存在");
        String type = r.need("type", "请选择练习类型");
        List<String> s3 = byS3 ? UserServlet.ids(r.get("s3_id")) : new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (Paper p : s.papers) {
            if (!p.type.equals(type) || !p.s2.equals(b.id) || !(s3.isEmpty() || p.s3.isEmpty() || s3.contains(p.s3))) continue;
            List<JsonObject> sections = new ArrayList<>();
            for (Section sec : p.sections) sections.add(obj("currency_type3", sec.name));
            boolean done = false;
            for (Record rec : u.records.values()) done |= rec.paper.equals(p.id) && rec.submitted;
            out.add(obj("title", p.title, "isdaguo", done ? 1 : 0, "public_s1_id", b.s1, "public_s2_id", b.id, "public_s3_id", p.s3,
                    "currency_type1_id", p.type, "currency_type2_id", p.id, "currency_type3_data", arr(sections)));
        }
        return list(out);
    }

    /** The questions of a paper (or section); the unfinished version adds the saved answers and where to resume. */
    private static JsonObject questionList(State s, Req r, boolean resume) {
        User u = s.needUser(r);
        Paper p = s.needPaper(r);
        if (!s.bankOpen(u, s.s2(p.s2))) throw new Fail(403, "请先购买该题库");
        String section = State.section(r);
        List<Question> qs = State.questions(p, section);
        Record rec = resume ? u.records.get(State.key(p, section)) : null;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < qs.size(); i++) {
            String daan = rec == null ? null : rec.answers.get(qs.get(i).oid);
            out.add(s.questionJson(qs.get(i), i + 1, daan == null ? "" : daan, u));
        }
        int at = rec == null || rec.submitted ? 0 : Math.min(rec.datishu, Math.max(0, qs.size() - 1));
        return obj("datishu", String.valueOf(at), "timushu", qs.size(), "data", arr(out));
    }

    /** Saves the answers sent in timu_list [{oid, daan, ...}]; answering every question hands the paper in. */
    private static JsonObject dati(State s, Req r) {
        User u = s.needToken(r);
        Paper p = s.needPaper(r);
        String section = State.section(r);
        List<Question> qs = State.questions(p, section);
        JsonArray list;
        try {
            list = JsonParser.parseString(r.need("timu_list", "请先作答")).getAsJsonArray();
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Fail(400, "答题数据格式错误");
        }
        if (list.size() == 0) throw new Fail(400, "请先作答");
        Map<String, String> answers = new LinkedHashMap<>();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) throw new Fail(400, "答题数据格式错误");
            JsonObject a = e.getAsJsonObject();
            String oid = a.has("oid") && !a.get("oid").isJsonNull() ? a.get("oid").getAsString() : null;
            if (State.first(qs, q -> q.oid.equals(oid)) == null) throw new Fail(400, "题目不属于该试卷");
            String daan = a.has("daan") && !a.get("daan").isJsonNull() ? a.get("daan").getAsString() : "未答";
            answers.put(oid, State.unanswered(daan) ? "未答" : daan);
        }
        String key = State.key(p, section);
        Record rec = u.records.remove(key);
        if (rec == null) {
            rec = new Record();
            rec.oid = "w" + s.next();
            rec.paper = p.id;
            rec.section = section;
        }
        rec.answers = answers;
        rec.datishu = list.size() - 1;
        rec.submitted = list.size() >= qs.size();
        rec.createtime = State.now();
        u.records.put(key, rec);
        if (rec.submitted) {
            for (Question q : qs) {
                String j = State.judge(q, answers.get(q.oid));
                if ("0".equals(j)) u.wrong.put(q.oid, answers.get(q.oid));
                else if ("1".equals(j)) u.wrong.remove(q.oid);
            }
        }
        return obj("message", rec.submitted ? "交卷成功" : "答案已保存");
    }

    /** Grades the saved answers of a paper (or section). */
    private static JsonObject datika(State s, Req r) {
        User u = s.needToken(r);
        Paper p = s.needPaper(r);
        String section = State.section(r);
        List<Question> qs = State.questions(p, section);
        Record rec = u.records.get(State.key(p, section));
        if (rec == null) throw new Fail(404, "暂无答题记录");
        int right = 0;
        int wrong = 0;
        List<JsonObject> marks = new ArrayList<>();
        List<JsonObject> analysis = new ArrayList<>();
        for (int i = 0; i < qs.size(); i++) {
            Question q = qs.get(i);
            String daan = rec.answers.containsKey(q.oid) ? rec.answers.get(q.oid) : "未答";
            String j = State.judge(q, daan);
            if ("1".equals(j)) right++;
            if ("0".equals(j)) wrong++;
            marks.add(obj("iszhengque", j));
            analysis.add(s.questionJson(q, i + 1, daan, u));
        }
        int total = qs.size();
        return obj("zongtishu", total, "zhengqueshu", right, "cuowushu", wrong, "weidashu", total - right - wrong,
                "zhengquelv", (total == 0 ? 0 : Math.round(right * 100f / total)) + "%",
                "iszhengque_rs", arr(marks), "jiexi_list", arr(analysis));
    }
}
