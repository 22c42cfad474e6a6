/*
 * Holds the server endpoint addresses as string constants, each made by appending a path to one
 * base address, so changing the host or port in that base moves every endpoint together.
 */
package com.velrorel.dsclassroom.app;

/**
 * Some constants are prefixes rather than full addresses: the two that end in a query parameter
 * name followed by an equals sign need a value appended, and the welcome image base ends in a
 * slash and needs a file name. The remaining constants are used as complete addresses.
 */
public class ApiHost {
    /**
     * Uses plain HTTP with an explicit port. Every constant here is a compile-time constant
     * expression, so the Java compiler inlines the final text into the classes that use it. After
     * editing this value, those classes must be recompiled, or they keep the old address.
     */
    public static  final String BASEURL="http://api.classroom.example:8082";
    /**
     * 登录接口
     */
    public static  final String  LOGIN=BASEURL+"/shopweb/a/daishuketang/AppLoginController/login";

    /**
     * 注册获取验证码
     */
    public static  final String REGIST_GET_CODE=BASEURL+"/shopweb/a/daishuketang/AppLoginController/findcode";

    /**
     * 注册
     */
    public static  final String REGIST=BASEURL+"/shopweb/a/daishuketang/AppLoginController/zhuce";

    /**
     * 修改获取验证码
     */
    public static  final String CHANGE_PASSWORD_CODE=BASEURL+"/shopweb/a/daishuketang/AppLoginController/passwordfindcode";

    /**
     * 修改密码结果
     */
    public static  final String CHANGE_PASSWORD=BASEURL+"/shopweb/a/daishuketang/AppLoginController/updataUser";


    /**
     * 检查是否有修改权限
     */
    public static  final String CHECK_USER_INFO=BASEURL+"/shopweb/a/daishuketang/AppLoginController/checkregUser";

    /**
     * 修改各种个人信息
     */
    public static  final String CHANGE_USER_NAME=BASEURL+"/shopweb/a/daishuketang/AppLoginController/updateregUser";

    /**
     * 获取首页的轮播图图片
     */
    public static  final String BINNER_REQUEST=BASEURL+"/shopweb/a/daishuketang/AppLoginController/checkbanner1";

    /**
     * 轮播图图片的请求路径
     */
    public static  final String BINNER_IMAGE_BASE=BASEURL+"/shopweb/a/daishuketang/AppLoginController/bannerphoto?imgname=";

    /**
     * 欢迎页图片
     */
    public static  final String WELCOME_IMAGE_BASE=BASEURL+"/shopweb/static/shop/images/";
    /**
     * 点击轮播图的响应页面
     */
    public static  final String WEB_DETAIL_REQUEST_BASE=BASEURL+"/shopweb/static/app/html/banner1.html?num_id=";
    /**
     * 获取消息列表
     */
    public static  final String MESSAGE_LIST_REQUEST=BASEURL+"/shopweb/a/daishuketang/AppLoginController/checkbanner3";
    /**
     * 获取评论列表
     */
    public static  final String WEB_DETAIL_PINGLUN_LIST=BASEURL+"/shopweb/a/daishuketang/AppLoginController/TalkList";
    /**
     * 评论发表
     */
    public static  final String WEB_DETAIL_PINGLUN_FABU=BASEURL+"/shopweb/a/daishuketang/AppLoginController/save_talk";
    /**
     * 网页详情点赞
     */
    public static  final String WEB_DETAIL_ZAN=BASEURL+"/shopweb/a/daishuketang/AppLoginController/guanggao_update";
    /**
     * 获取题库的权限
     */
    public static  final String TIKU_CHECK_POWER=BASEURL+"/shopweb/a/daishuketang/AppTiKuController/CheckTiKu";
    /**
     * 获取题库列表的专业
     */
    public static  final String TIKU_MAJOR_CHECK=BASEURL+"/shopweb/a/daishuketang/AppTiKuController/CheckMajor";
    /**
     * 获取专业下的课程
     */
    public static  final String TIKU_MAJOR_CUMLUMS_CHECK=BASEURL+"/shopweb/a/daishuketang/AppTiKuController/findTitleChildren";
    /**
     * 错误题集
     *
     */
    public static  final String XITI_ERROR=BASEURL+"/shopweb/a/daishuketang/AppTiKuController/findQuestionErrororder";
    /**
     * 测验题列表
     */
    public static final String DATI_LIST=BASEURL+"/shopweb/a/daishuketang/AppTiKuController/FindQuestionList";
    /**
     * 测验题提交
     */
    public static final String TIJIAO =BASEURL+"/shopweb/a/daishuketang/AppTiKuController/submitData";


}
