package com.elvifen.qxjzfp.utils;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.LoginBean;

import rx.Observable;

public class ServerApi {
    private LoginBean.DataBean loginData;
    private Context context;

    public ServerApi(Context context) {
        this.context = context;
        loginData = LoginSession.getInstance(context).loadLogin();
    }

    public ServerApi() {
    }

    /**
     * 登录
     */
    public static Observable<String> login(String userName, String pwd) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/user/login")
                .b("username", userName, new boolean[0])
                .b("password", pwd, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 根据access token登录
     */
    public Observable<String> tokenLogin() {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/user/tokenlogin")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 用户修改密码
     */

    public Observable<String> updatePassword(String oldpwd, String newpwd) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/user/updatepwd")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("oldpwd", oldpwd, new boolean[0])
                .b("newpwd", newpwd, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 镇街列表
     */
    public Observable<String> townList(int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/town/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page_size", page, new boolean[0])
                .b("onlymine", "1", new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 镇街详情
     */
    public Observable<String> townDetail(String code) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/town/detail")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("code", code, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 搜索镇街
     */
    public Observable<String> searchTown(String townName) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/town/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("name", townName, new boolean[0])
                .b("onlymine", "1", new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 村列表
     */
    public Observable<String> villageList(int page, String townCode) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/village/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("onlymine", "1", new boolean[0])
                .b("town_code", townCode, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 村详情
     */
    public Observable<String> villageDetail(String code) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/village/detail")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("code", code, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 搜索村
     */
    public Observable<String> searchVillage(String name, String townCode) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/village/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("name", name, new boolean[0])
                .b("town_code", townCode, new boolean[0])
                .b("onlymine", "1", new boolean[0]);


        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 村 户列表
     */
    public Observable<String> detailedList(String code, String code_type, String group, int page, String title) {
        com.b.a.j.c request = (com.b.a.j.c) ((com.b.a.j.c) ((com.b.a.j.c) ((com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/detailed/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("code_type", code_type, new boolean[0])
                .b("code", code, new boolean[0]))
                .b("page_size", Constants.PAGE_SIZE, new boolean[0]))
                .b("group", group, new boolean[0]))
                .b("title", title, new boolean[0]);


        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 村 户列表
     */
    public Observable<String> detailedInfo(String code, String code_type, String group, int page) {
        com.b.a.j.c request = (com.b.a.j.c) ((com.b.a.j.c) ((com.b.a.j.c) ((com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/Detailed/detailedInfo")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("code_type", code_type, new boolean[0])
                .b("code", code, new boolean[0]))
                .b("page_size", Constants.PAGE_SIZE, new boolean[0]))
                .b("group", group, new boolean[0]))
                .b("account_id", loginData.getUser_id(), new boolean[0]);


        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 村，组 列表
     */
    public Observable<String> detailedGroupList(String code, String code_type, String group) {
        com.b.a.j.c request = (com.b.a.j.c) ((com.b.a.j.c) ((com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/detailed/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", 1, new boolean[0])
                .b("code_type", code_type, new boolean[0])
                .b("code", code, new boolean[0]))
                .b("page_size", "100", new boolean[0]))
                .b("group", group, new boolean[0]);


        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 新闻列表
     */

    public Observable<String> newsList(String typeId, int status, int page, String pid) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/news/lists")
                .b("page", page, new boolean[0])
                .b("type_id", typeId, new boolean[0])
                .b("status", status, new boolean[0])
                .b("pid", pid, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 获取上传token
     */
    public Observable<String> uploadToken() {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/user/uptoken")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 通过村code获取户列表
     */
    public Observable<String> houseList(String villageCode, int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/house/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("village_code", villageCode, new boolean[0])
                .b("page", page, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 搜索户
     */
    public Observable<String> searchHouse(String villageCode, String name) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/house/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("village_code", villageCode, new boolean[0])
                .b("name", name, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 户详情
     */
    public Observable<String> houseDetail(String code) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/house/detail")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("code", code, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 户模板
     */
    public Observable<String> detailedTemplate(String codeType, String group
    ) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/detailed/template")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("code_type", codeType, new boolean[0])
                .b("group", group, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 预警通知列表
     */
    public Observable<String> noticeList(String status, int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/notice/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("status", status, new boolean[0])
                .b("page", page, new boolean[0])
                .b("page_size", 15, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 收藏列表
     */
    public Observable<String> favoriteList(int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/favorite/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 添加收藏
     */
    public Observable<String> addFavorite(String type, String code) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/favorite/addobject")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("type", type, new boolean[0])
                .b("code", code, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 取消收藏
     */
    public Observable<String> cancelFavorite(String code) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/favorite/cancel")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("code", code, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 镇级专项扶贫专项资金工程列表
     */
    public Observable<String> specialProjectList(String type) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/special/listProject")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("type", type, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 村级专项扶贫资金列表
     */
    public Observable<String> specialVilProList(String fundsId, int page
            , String villageName) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/special/listVilPro")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("special_funds_id", fundsId, new boolean[0])
                .b("village_name", villageName, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 户级专项扶贫资金列表
     */
    public Observable<String> specialDetProList(String fundsId, int page
            , String name) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/special/listDetPro")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("special_funds_id", fundsId, new boolean[0])
                .b("name", name, new boolean[0]);
        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());

    }


    /**
     * 板浅镇 户列表
     */
    public Observable<String> banqianHouseList(int page, String townCode) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/banqian/house")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("name", townCode, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 工程进展列表
     */
    public Observable<String> progressList(String detailedProjectId, int page, String group, String type) {
        com.b.a.j.c request = (com.b.a.j.c) ((com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/special/listProgress")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("detailed_project_id", detailedProjectId, new boolean[0])
                .b("page", page, new boolean[0])
                .b("group", group, new boolean[0]))
                .b("type", type, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 责任人列表
     */
    public Observable<String> villagePrincipalList(int page, String villageCode, String className) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/principal/vilPriList")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("village_code", villageCode, new boolean[0])
                .b("class", className, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 责任人列表
     */
    public Observable<String> principalHouseList(int page, String houseCode, String className) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/principal/vilPriList")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("house_code", houseCode, new boolean[0])
                .b("class", className, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 修改个人信息
     */
    public Observable<String> editUser(String name, String value, String userId) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/user/edit")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("name", name, new boolean[0])
                .b("value", value, new boolean[0])
                .b("id", userId, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 排名列表
     */
    public Observable<String> detailedRanking(String type, int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/detailed/ranking")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("type", type, new boolean[0])
                .b("page", page, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 我的列表（按状态筛选）
     */
    public Observable<String> detailedMine(String status, int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/detailed/mine")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0])
                .b("status", status, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 我的列表（不筛选状态）
     */
    public Observable<String> detailedMineAll(int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/detailed/mine")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("page", page, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 责任人
     */
    public Observable<String> principalDetail(String type, int page, String name) {

        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/Principal/getDetPri")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("type", type, new boolean[0])
                .b("page", page, new boolean[0])
                .b("name", name, new boolean[0]);


        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 添加户收入
     */
    public Observable<String> addHouseIncome(String houseCode, String income, String year) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/house/addIncome")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("income", income, new boolean[0])
                .b("year", year, new boolean[0])
                .b("house_code", houseCode, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


    /**
     * 户收入列表
     */
    public Observable<String> houseIncomeList(String houseCode) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/house/incomeList")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("house_code", houseCode, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }

    /**
     * 爱心帮扶列表
     */
    public Observable<String> aixinbangfuList(String type, int page) {
        com.b.a.j.c request = (com.b.a.j.c) com.b.a.a_2.bz("http://server.example/Server/Api/Aixinbangfu/lists")
                .b("user_id", loginData.getUser_id(), new boolean[0])
                .b("access_token", loginData.getAccess_token(), new boolean[0])
                .b("type", type, new boolean[0])
                .b("page", page, new boolean[0]);

        return request.a(com.b.a.d.b_2.Sf(), com.b.b.c.Ss());
    }


}
