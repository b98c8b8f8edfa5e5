/*
 * A small working replacement of the app's server, for running and testing the app here:
 * its in-memory state and the rules several servlets share (login token, coupons and prices,
 * orders, question grading). The catalogue fields are filled from seed.json by Seed; users,
 * carts, orders, answers and the rest change while the server runs. Field names follow the
 * JSON keys of seed.json.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonObject;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static com.renvenia.questionbank.stubserver.StubServer.obj;

public class State {

    // ---------------------------------------------------------------- catalogue (seed.json)
    public List<S1> s1;
    public List<S2> s2;
    public List<S3> s3;
    public List<Paper> papers;
    public List<ClassCat> class_cats;
    public List<ClassGroup> class_groups;
    public List<Course> courses;
    public List<String> course_banners;
    public List<BookCat> book_cats;
    public List<Book> books;
    public List<Region> regions;
    public List<Coupon> coupons;
    public List<Banner> banners;
    public Map<String, String> pages;
    public List<Zixun> zixun;
    public List<Msg> messages;
    public Map<String, Contact> contacts;
    public AppVersion app_version;
    public String welcome_pic;
    public String fenxiang_pic;

    // ---------------------------------------------------------------- live state
    public List<User> users = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** phone -> the last SMS code getcode made for it. */
    public Map<String, String> codes = new HashMap<>();
    /** file name -> bytes stored by PicUpload. */
    public Map<String, byte[]> uploads = new HashMap<>();
    public List<Liuyan> liuyan = new ArrayList<>();
    /** http://127.0.0.1:port */
    public String host;
    private int seq = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Practice modules, by currency_type1_id (= Paper.type). */
    static final Map<String, String> MODULES = new HashMap<>();

    static {
        MODULES.put("1", "章节练习");
        MODULES.put("2", "历史真题");
        MODULES.put("3", "模拟题");
        MODULES.put("4", "真题选做");
        MODULES.put("6", "每日一练");
    }

    public static class S1 { public String id, title; }

    public static class S2 {
        public String id, s1, title;
        /** A free bank is open to everybody; the others need a purchase. */
        public boolean free;
        public List<Price> prices = new ArrayList<>();
    }

    public static class Price { public String oid, price, price_time; }

    public static class S3 { public String id, s2, title; }

    /** A chapter (with sections) or a paper (questions only); type is the practice module 1/2/3/4/6. */
    public static class Paper {
        public String id, type, s2, s3, title;
        public List<Section> sections = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
    }

    public static class Section {
        public String name;
        public List<Question> questions = new ArrayList<>();
    }

    /** type 1 single, 2 multiple (options like "ABC"), 3 true/false, 4 short answer; options = correct answer. */
    public static class Question {
        public String oid, type, name, A, B, C, D, E, options, answer_remark;
        transient Paper paper;
        transient String section = "";
    }

    public static class ClassCat {
        public String id, title;
        public List<ClassCat2> s2 = new ArrayList<>();
    }

    public static class ClassCat2 { public String id, title, isbixiu; }

    /** A group of CourseActivity (type 1 基础 / 2 冲刺 / 3 押题). */
    public static class ClassGroup { public String id, type, title; }

    /** isdanke "0" = package of lessons, "1" = single course. */
    public static class Course {
        public String id, isdanke, title, jianjie, price, isfree, s1, s2, class_type, group, jiangyi;
        public int goumaicishu;
        public List<Lesson> lessons = new ArrayList<>();
    }

    public static class Lesson { public String id, title, isfree; }

    /** A book category; type is the store (1 考试 / 2 工程). */
    public static class BookCat { public String id, type, title; }

    public static class Book {
        public String oid, type, cat, title, jianjie, content;
        public int goumai, yunfei;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public String oid, title, price;
        transient Book book;
    }

    /** Province, city or district. */
    public static class Region {
        public String id, name, letter;
        public List<Region> children = new ArrayList<>();
    }

    /** discount_rate is in 折: "9" means the price × 0.9. Dates are yyyy-MM-dd. */
    public static class Coupon { public String oid, title, discount_rate, start_time, end_time; }

    public static class Banner { public String pic, type, status, url, ids, oid; }

    public static class Zixun { public String ids, title, createtime, content; }

    /** A system message (empty uid) or a user message. */
    public static class Msg { public String msg_oid, uid, type, status, title, content, createtime; }

    public static class Contact { public String pic, qq, weixin, phone; }

    public static class AppVersion { public String v_code, v_name, dizhi; }

    public static class User {
        public String uid, phone, password, name, email = "", ico = "", zhucetime, token;
        /** Exam categories chosen (s1 and lists of s2 / s3); empty s2 = not chosen yet. */
        public String s1;
        public List<String> s2 = new ArrayList<>();
        public List<String> s3 = new ArrayList<>();
        public List<String> bought_s2 = new ArrayList<>();
        /** Course category last chosen on the course page. */
        public String class_s1, class_s2;
        public List<UserCoupon> coupons = new ArrayList<>();
        /** sku -> quantity */
        public Map<String, Integer> cart = new LinkedHashMap<>();
        public List<Address> addresses = new ArrayList<>();
        public Set<String> collect_q = new LinkedHashSet<>();
        public Set<String> collect_c = new LinkedHashSet<>();
        public Set<String> collect_b = new LinkedHashSet<>();
        /** message ids read */
        public Set<String> read = new HashSet<>();
        /** answer sheets by paper key (see key()) */
        public Map<String, Record> records = new LinkedHashMap<>();
        /** question oid -> the wrong answer last given */
        public Map<String, String> wrong = new LinkedHashMap<>();
    }

    public static class UserCoupon {
        public String oid;
        public boolean used;
        /** the order it is bound to, while used */
        public String order;
    }

    public static class Address {
        public String ids, name, phone, province_id, province_name, city_name, area_name, street_name;
        public boolean moren;
    }

    /**
     * kind "book" (status 0 待付款, 1 待发货, 2 待确认, 3 已完成), "class" or "tiku" (status 0 unpaid,
     * 1 paid). Money fields are strings with two decimals; yunfei is whole yuan.
     */
    public static class Order {
        public String order_id, kind, uid, class_id, s2, price_oid, dizhi, pay_mant, createtime;
        public int status;
        public List<Line> items = new ArrayList<>();
        public List<String> coupons = new ArrayList<>();
        public String yuanjia, zhekoujia, shijijia;
        public int yunfei;
    }

    public static class Line {
        public String sku, price;
        public int qty;
    }

    /** The answers of one user to one paper (or one section of it). */
    public static class Record {
        public String oid, paper, section, createtime;
        public Map<String, String> answers = new LinkedHashMap<>();
        /** index of the furthest question reached, where an unfinished paper resumes */
        public int datishu;
        public boolean submitted;
    }

    public static class Liuyan { public String uid, content, createtime; }

    // ---------------------------------------------------------------- look-ups

    static <T> T first(List<T> list, Predicate<? super T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> list, Predicate<? super T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    String next() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String random6() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    S2 s2(String id) {
        return first(s2, x -> x.id.equals(id));
    }

    Paper paper(String id) {
        return first(papers, x -> x.id.equals(id));
    }

    Question question(String oid) {
        for (Paper p : papers) {
            Question q = first(allQuestions(p), x -> x.oid.equals(oid));
            if (q != null) return q;
        }
        return null;
    }

    Course course(String id) {
        return first(courses, x -> x.id.equals(id));
    }

    Book book(String oid) {
        return first(books, x -> x.oid.equals(oid));
    }

    Sku sku(String oid) {
        for (Book b : books) {
            Sku s = first(b.skus, x -> x.oid.equals(oid));
            if (s != null) return s;
        }
        return null;
    }

    Coupon coupon(String oid) {
        return first(coupons, x -> x.oid.equals(oid));
    }

    User userByPhone(String phone) {
        return first(users, u -> u.phone.equals(phone));
    }

    // ---------------------------------------------------------------- login

    /** The user the request's uid names, or null. */
    User user(Req r) {
        String uid = r.get("uid");
        return uid == null ? null : first(users, u -> u.uid.equals(uid));
    }

    /** The user the request's uid names, or a 401 answer. */
    User needUser(Req r) {
        User u = user(r);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    /** The user whose uid and login token the request carries, or a 401 answer. */
    User needToken(Req r) {
        User u = needUser(r);
        if (u.token == null || !u.token.equals(r.get("token"))) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    /** Like needToken, but a bad or missing login only means "nobody" (for pages anyone may see). */
    User softUser(Req r) {
        User u = user(r);
        return u != null && u.token != null && u.token.equals(r.get("token")) ? u : null;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** The code getcode made for this phone, used once. */
    void checkCode(String phone, String code) {
        if (code == null) throw new Fail(400, "请填写验证码");
        if (!code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
    }

    // ---------------------------------------------------------------- money and coupons

    static BigDecimal money(String s) {
        return new BigDecimal(s == null ? "0" : s);
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "used", "expired", "waiting" (not started) or "ok". */
    String couponState(UserCoupon uc) {
        if (uc.used) return "used";
        Coupon c = coupon(uc.oid);
        if (today().compareTo(c.end_time) > 0) return "expired";
        if (today().compareTo(c.start_time) < 0) return "waiting";
        return "ok";
    }

    /** The coupons the request's youhuiquan_id (comma list, at most two) names; each must be usable. */
    List<UserCoupon> useCoupons(User u, Req r, Order reusing) {
        List<UserCoupon> out = new ArrayList<>();
        String ids = r.get("youhuiquan_id");
        if (ids == null) return out;
        for (String id : new LinkedHashSet<>(java.util.Arrays.asList(ids.split(",")))) {
            UserCoupon uc = first(u.coupons, x -> x.oid.equals(id.trim()));
            boolean ownedByOrder = uc != null && reusing != null && reusing.order_id.equals(uc.order);
            if (uc == null || !(ownedByOrder || "ok".equals(couponState(uc)))) throw new Fail(400, "优惠券不可用");
            out.add(uc);
        }
        if (out.size() > 2) throw new Fail(400, "最多只能使用两张优惠券");
        return out;
    }

    /** Prices goods total with the coupons (each × rate/10) plus freight, into a new unsaved order. */
    Order quote(BigDecimal goods, List<UserCoupon> cs, int yunfei) {
        BigDecimal paid = goods;
        for (UserCoupon uc : cs) {
            paid = paid.multiply(money(coupon(uc.oid).discount_rate)).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
        }
        Order o = new Order();
        o.yuanjia = fmt(goods);
        o.zhekoujia = fmt(goods.subtract(paid));
        o.yunfei = yunfei;
        o.shijijia = fmt(paid.add(BigDecimal.valueOf(yunfei)));
        for (UserCoupon uc : cs) o.coupons.add(uc.oid);
        return o;
    }

    /** Saves a quoted order as unpaid (status 0) and binds its coupons to it. */
    Order place(Order o, String kind, User u, Req r) {
        o.order_id = (kind.equals("book") ? "S" : kind.equals("class") ? "K" : "T")
                + new SimpleDateFormat("yyyyMMdd").format(new Date()) + next();
        o.kind = kind;
        o.uid = u.uid;
        o.status = 0;
        o.pay_mant = payMant(r);
        o.createtime = now();
        orders.add(o);
        bind(o, u);
        return o;
    }

    /** Re-prices an unpaid order with the coupons now chosen (its old ones are freed). */
    void reprice(Order o, Order quote, User u, Req r) {
        release(o, u);
        o.yuanjia = quote.yuanjia;
        o.zhekoujia = quote.zhekoujia;
        o.yunfei = quote.yunfei;
        o.shijijia = quote.shijijia;
        o.coupons = quote.coupons;
        o.pay_mant = payMant(r);
        bind(o, u);
    }

    private void bind(Order o, User u) {
        for (String id : o.coupons) {
            UserCoupon uc = first(u.coupons, x -> x.oid.equals(id));
            uc.used = true;
            uc.order = o.order_id;
        }
    }

    /** Frees the coupons an order holds (on cancel or re-pricing). */
    void release(Order o, User u) {
        for (UserCoupon uc : u.coupons) {
            if (o.order_id.equals(uc.order)) {
                uc.used = false;
                uc.order = null;
            }
        }
    }

    static String payMant(Req r) {
        String m = r.get("pay_mant");
        if (!"1".equals(m) && !"2".equals(m)) throw new Fail(400, "请选择支付方式");
        return m;
    }

    /** An unpaid order of this user and kind, by the request's order_num. */
    Order unpaid(User u, String kind, Req r) {
        String id = r.need("order_num", "订单号不能为空");
        Order o = first(orders, x -> x.order_id.equals(id) && x.uid.equals(u.uid) && x.kind.equals(kind));
        if (o == null) throw new Fail(404, "订单不存在");
        if (o.status != 0) throw new Fail(400, "订单已支付");
        return o;
    }

    /**
     * The data the app's payment step takes; paying itself is billing, so the order stays unpaid.
     * pay_mant 1 = WeChat fields, 2 = an Alipay order string.
     */
    JsonObject payData(Order o) {
        String nonce = randomHex(8);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        if ("2".equals(o.pay_mant)) {
            String s = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                    + "&biz_content={\"out_trade_no\":\"" + o.order_id + "\",\"total_amount\":\"" + o.shijijia + "\"}";
            return obj("data", obj("orderString", s + "&sign=" + md5(s)), "message", "订单已生成，请支付");
        }
        String prepay = "wx" + o.order_id;
        String sign = md5("appid=wxstub000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + prepay + "&timestamp=" + ts).toUpperCase();
        return obj("data", obj("appid", "wxstub000000", "partnerid", "1900000000", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign), "message", "订单已生成，请支付");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a user message (type 3 书籍 / 4 课程 / 5 题库 / 6 反馈). */
    void message(User u, String type, String title, String content) {
        Msg m = new Msg();
        m.msg_oid = "m" + next();
        m.uid = u.uid;
        m.type = type;
        m.status = "0";
        m.title = title;
        m.content = content;
        m.createtime = now();
        messages.add(0, m);
    }

    // ---------------------------------------------------------------- question banks

    /** Whether the user may practise the bank s2 (free or bought). */
    boolean bankOpen(User u, S2 b) {
        return b.free || (u != null && u.bought_s2.contains(b.id));
    }

    static List<Question> allQuestions(Paper p) {
        List<Question> out = new ArrayList<>(p.questions);
        for (Section s : p.sections) out.addAll(s.questions);
        return out;
    }

    /** The app sends currency_type3 as null, "null" or "" for a whole paper. */
    static String section(Req r) {
        return r.get("currency_type3", "");
    }

    /** The paper the request names by currency_type2_id, and the questions of its currency_type3. */
    Paper needPaper(Req r) {
        Paper p = paper(r.need("currency_type2_id", "请选择试卷"));
        if (p == null) throw new Fail(404, "试卷不存在");
        return p;
    }

    static List<Question> questions(Paper p, String section) {
        if (section.isEmpty()) return allQuestions(p);
        Section s = first(p.sections, x -> x.name.equals(section));
        if (s == null) throw new Fail(404, "章节不存在");
        return s.questions;
    }

    static String key(Paper p, String section) {
        return p.id + "|" + section;
    }

    static boolean unanswered(String daan) {
        return daan == null || daan.trim().isEmpty() || "未答".equals(daan.trim());
    }

    /** "1" right, "0" wrong, "3" unanswered. Multiple choice ignores letter order; text ignores spaces and case. */
    static String judge(Question q, String daan) {
        if (unanswered(daan)) return "3";
        return norm(q, daan).equals(norm(q, q.options)) ? "1" : "0";
    }

    private static String norm(Question q, String s) {
        String t = s.replaceAll("[\\s,，、]", "").toUpperCase();
        if ("2".equals(q.type)) {
            char[] c = t.toCharArray();
            java.util.Arrays.sort(c);
            return new String(c);
        }
        return t;
    }

    /** One question with everything the question, result and wrong-question pages read. */
    JsonObject questionJson(Question q, int number, String daan, User u) {
        Paper p = q.paper;
        return obj("number", String.valueOf(number), "oid", q.oid, "type", q.type, "name", q.name,
                "A", q.A, "B", q.B, "C", q.C, "D", q.D, "E", q.E, "options", q.options, "answer_remark", q.answer_remark,
                "answer_time", "", "daan", daan, "isshoucang", u != null && u.collect_q.contains(q.oid) ? "1" : "0",
                "public_s1_id", s2(p.s2).s1, "public_s2_id", p.s2, "public_s3_id", p.s3,
                "currency_type1_id", p.type, "currency_type2_id", p.id, "currency_type3", q.section);
    }

    // ---------------------------------------------------------------- courses and books

    boolean bought(User u, Course c) {
        return u != null && first(orders, o -> "class".equals(o.kind) && o.status == 1
                && o.uid.equals(u.uid) && c.id.equals(o.class_id)) != null;
    }

    String img(String name) {
        return host + "/trapi/static/img/" + name + ".png";
    }

    String video(String id) {
        return host + "/trapi/static/video/" + id + ".html";
    }

    /** Title of a course or lesson, for its video page. */
    String videoTitle(String id) {
        for (Course c : courses) {
            if (c.id.equals(id)) return c.title;
            Lesson l = first(c.lessons, x -> x.id.equals(id));
            if (l != null) return c.title + " " + l.title;
        }
        return null;
    }

    /** A course in a list, with the keys of every course-list bean. */
    JsonObject courseJson(Course c, User u) {
        return obj("class_list_id", c.id, "title", c.title, "jianjie", c.jianjie, "price", c.price,
                "goumaicishu", String.valueOf(c.goumaicishu), "isfree", c.isfree, "isgoumai", bought(u, c) ? "1" : "0",
                "isdanke", c.isdanke, "ico", img("course_" + c.id), "pic", img("course_" + c.id));
    }

    /** The lowest price of a book's specs. */
    static String bookPrice(Book b) {
        BigDecimal min = null;
        for (Sku s : b.skus) if (min == null || money(s.price).compareTo(min) < 0) min = money(s.price);
        return fmt(min == null ? BigDecimal.ZERO : min);
    }

    JsonObject bookJson(Book b) {
        return obj("book_oid", b.oid, "title", b.title, "price", bookPrice(b), "ico", img("book_" + b.oid));
    }
}
