/*
 * A small working replacement of the app's server, for running and testing the app here:
 * /trapi/servlet/Zhuce_Servlet — SMS codes, registration, login and the app version.
 */
package com.renvenia.questionbank.stubserver;

import com.google.gson.JsonObject;
import com.renvenia.questionbank.stubserver.State.User;
import com.renvenia.questionbank.stubserver.StubServer.Fail;
import com.renvenia.questionbank.stubserver.StubServer.Req;

import static com.renvenia.questionbank.stubserver.StubServer.obj;

final class ZhuceServlet {

    private ZhuceServlet() {
    }

    static JsonObject handle(State s, Req r) {
        switch (r.get("opt", "")) {
            case "getcode": {
                String phone = r.get("phone");
                if (!State.isPhone(phone)) throw new Fail(400, "请填写正确的手机号");
                String code = State.random6();
                s.codes.put(phone, code);
                // The SMS gateway is not reachable here: the code goes to the log instead.
                System.out.println("[stub-server] SMS code for " + phone + ": " + code);
                return obj("message", "验证码已发送");
            }
            case "zhuce": {
                String phone = r.get("phone");
                if (!State.isPhone(phone)) throw new Fail(400, "请填写正确的手机号");
                if (s.userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
                String password = r.get("password");
                if (password == null || password.length() < 6 || password.length() > 12) throw new Fail(400, "请输入6-12位密码");
                s.checkCode(phone, r.get("code"));
                User u = new User();
                u.uid = s.next();
                u.phone = phone;
                u.password = password;
                u.name = "用户" + phone.substring(7);
                u.zhucetime = State.today();
                s.users.add(u);
                return obj("data", obj("uid", u.uid, "phone", phone), "message", "注册成功");
            }
            case "login": {
                String phone = r.get("phone");
                User u = phone == null ? null : s.userByPhone(phone);
                if (u == null) throw new Fail(404, "该手机号未注册");
                if (!u.password.equals(r.get("password"))) throw new Fail(401, "密码错误");
                u.token = State.randomHex(16);
                return obj("data", obj("uid", u.uid, "token", u.token, "isbiaoqian", u.s2.isEmpty() ? "0" : "1",
                        "phone", u.phone, "name", u.name, "ico", u.ico, "zhucetime", u.zhucetime), "message", "登录成功");
            }
            case "get_app_version":
                return obj("data", obj("v_code", s.app_version.v_code, "v_name", s.app_version.v_name, "dizhi", s.app_version.dizhi));
            default:
                throw new Fail(404, "未知的操作");
        }
    }
}
