package com.renvenia.questionbank.http;

public class ResponseTag {
    /*公共前缀: the system property questionbank.base_url points it at another server*/
    public final static String BASE_URL = System.getProperty("questionbank.base_url", "https://www.questionbank.example/trapi/servlet");

    /*注册接口*/
    public final static String REGISTER = BASE_URL + "/Zhuce_Servlet";

    /*获取个人用户的信息*/
    public final static String USER_INFO = BASE_URL + "/UserServlet";
    /*首页信息*/
    public final static String HOME_INFO = BASE_URL + "/ShouyeServlet";
    /*课程信息*/
    public final static String COURSE_CLASS = BASE_URL + "/ClassServlet";
    /*教材信息*/
    public final static String BOOK_SERVLET = BASE_URL + "/BookServlet";
    /*题目信息*/
    public final static String QUESITON_SERVLET = BASE_URL + "/QuestionServlet";
    /*我的信息*/
    public final static String MY_SERVLET = BASE_URL + "/WoDeServlet";
    /*上传头像*/
    public final static String UPLOAD_ICON = BASE_URL + "/PicUpload";

}
