/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/ShouyeServlet — splash picture, home page (banners, news ticker, hot courses
 * and books, coupon pop-up flag) and the news (zixun) list and articles.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonObject;
import com.renvenia.questionbank.stubserver.State.Banner;
import com.renvenia.questionbank.stubserver.State.Book;
import com.renvenia.questionbank.stubserver.State.Course;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.State.Zixun;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.renvenia.questionbank.stubserver.StubServer.arr;
import static com.renvenia.questionbank.stubserver.StubServer.list;
import static com.renvenia.questionbank.stubserver.StubServer.obj;
import static com.renvenia.questionbank.stubserver.StubServer.page;

final class ShouyeServlet {

    private ShouyeServlet() {
    }

    static JsonObject handle(State s, Req r) {
        switch (r.get("opt", "")) {
            case "welcome_pic":
                return obj("welcome_pic", s.welcome_pic);
            case "banner_and_zixun": {
                User u = s.user(r);
                List<JsonObject> banners = new ArrayList<>();
                boolean couponToClaim = false;
                for (Banner b : s.banners) {
                    banners.add(obj("pic", b.pic, "type", b.type, "status", b.status, "url", b.url, "ids", b.ids, "oid", b.oid));
                    if (u != null && "1".equals(b.type) && State.first(u.coupons, c -> c.oid.equals(b.oid)) == null
                            && State.today().compareTo(s.coupon(b.oid).end_time) <= 0) {
                        couponToClaim = true;
                    }
                }
                List<JsonObject> news = new ArrayList<>();
                for (Zixun z : s.zixun) news.add(obj("title", z.title, "ids", z.ids));
                List<Course> hotCourses = new ArrayList<>(s.courses);
                hotCourses.sort((a, b) -> b.goumaicishu - a.goumaicishu);
                List<JsonObject> courses = new ArrayList<>();
                for (Course c : hotCourses.subList(0, Math.min(4, hotCourses.size()))) {
                    courses.add(obj("class_oid", c.id, "class_title", c.title, "jianjie", c.jianjie, "price", c.price,
                            "goumai", String.valueOf(c.goumaicishu), "class_ico", s.img("course_" + c.id)));
                }
                List<Book> hotBooks = new ArrayList<>(s.books);
                hotBooks.sort((a, b) -> b.goumai - a.goumai);
                List<JsonObject> books = new ArrayList<>();
                for (Book b : hotBooks.subList(0, Math.min(4, hotBooks.size()))) {
                    books.add(obj("book_oid", b.oid, "title", b.title, "price", State.bookPrice(b),
                            "goumai", String.valueOf(b.goumai), "ico", s.img("book_" + b.oid)));
                }
                return obj("banner_data", arr(banners), "zixun_data", arr(news), "remenkecheng_data", arr(courses),
                        "remenshuji_data", arr(books), "fenxiang_pic", s.fenxiang_pic, "isyouhuiquan", couponToClaim ? "1" : "0");
            }
            case "zixun_list": {
                List<JsonObject> out = new ArrayList<>();
                for (Zixun z : s.zixun) out.add(obj("ids", z.ids, "title", z.title, "createtime", z.createtime, "pic", s.img("zixun_" + z.ids)));
                return list(page(out, r));
            }
            case "zixun_detils": {
                String ids = r.need("ids", "请选择资讯");
                Zixun z = State.first(s.zixun, x -> x.ids.equals(ids));
                if (z == null) throw new Fail(404, "资讯不存在");
                return obj("data", obj("title", z.title, "createtime", z.createtime, "content", z.content));
            }
            default:
                throw new Fail(404, "未知的操作");
        }
    }
}
