/*
 * Exposes the app's HTTP endpoints as Rx Observables. Each method builds an OkGo form POST to a
 * fixed URL, adds its parameters and returns the call through RxAdapter, with the body turned into
 * a String by StringConvert, so JSON parsing is left to the caller. Most methods authenticate with
 * user_id and access_token taken from a LoginBean.DataBean, which LoginSession supplies once when
 * the instance is constructed. Only the static login and newsList send no session fields. Every
 * other call therefore needs the context constructor, and a new instance is needed to pick up
 * credentials saved after construction.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.adapter.RxAdapter;
import com.elvifen.qxjzfp.javabean.LoginBean;

import rx.Observable;

public class ServerApi {
    /**
     * Snapshot of the stored login taken in the constructor. Every authenticated request reads
     * user_id and access_token from it, so it keeps the values it was loaded with even if
     * LoginSession saves or clears the session later.
     */
    private LoginBean.DataBean loginData;
    private Context context;

    public ServerApi(Context context) {
        this.context = context;
        // Reads through the LoginSession singleton. After clearLogin, or before any login, this
        // yields empty strings rather than null for user_id and access_token, so requests still go
        // out, carrying empty credentials.
        loginData = LoginSession.getInstance(context).loadLogin();
    }

    /**
     * Leaves loginData null, so an instance built this way can only call methods that send no
     * session fields, such as newsList. Any other method would throw a NullPointerException at
     * loginData.getUser_id().
     */
    public ServerApi() {
    }

    /**
     * 登录
     */
    public static Observable<String> login(String userName, String pwd) {
        // Static and free of session fields, so it can run before any session exists. The username
        // and password go as plain form fields.
        PostRequest request = OkGo.post("http://server.example/Server/Api/user/login")
                .params("username", userName)
                .params("password", pwd);

        // StringConvert turns the response body into a String and RxAdapter wraps the call as an
        // Observable. Every method below ends with this same pair, so changing the response type
        // means changing each return.
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 根据access token登录
     */
    public Observable<String> tokenLogin() {
        // Authenticates with the stored user_id and access_token instead of a password, so it
        // depends on a login that was saved before this instance was built.
        PostRequest request = OkGo.post("http://server.example/Server/Api/user/tokenlogin")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token());

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 用户修改密码
     */

    public Observable<String> updatePassword(String oldpwd, String newpwd) {
        // The old and new passwords go as separate fields next to the session token, and neither
        // is checked locally before sending.
        PostRequest request = OkGo.post("http://server.example/Server/Api/user/updatepwd")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("oldpwd", oldpwd)
                .params("newpwd", newpwd);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 镇街列表
     */
    public Observable<String> townList(int page) {
        // The onlymine flag is hard-coded to "1" here and in searchTown, villageList and
        // searchVillage, so these lists cannot be requested without that flag through this class.
        PostRequest request = OkGo.post("http://server.example/Server/Api/town/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page_size", page)
                .params("onlymine", "1");

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 镇街详情
     */
    public Observable<String> townDetail(String code) {
        // The town and village detail calls send only a code besides the session fields to pick
        // one record.
        PostRequest request = OkGo.post("http://server.example/Server/Api/town/detail")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("code", code);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 搜索镇街
     */
    public Observable<String> searchTown(String townName) {
        // Uses the same endpoint as townList but filters by name and sends no page, so the client
        // never asks for a later page of matches.
        PostRequest request = OkGo.post("http://server.example/Server/Api/town/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("name", townName)
                .params("onlymine", "1");

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 村列表
     */
    public Observable<String> villageList(int page, String townCode) {
        // Pages with a page field and narrows the list to one town through town_code.
        PostRequest request = OkGo.post("http://server.example/Server/Api/village/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("onlymine", "1")
                .params("town_code", townCode);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 村详情
     */
    public Observable<String> villageDetail(String code) {
        PostRequest request = OkGo.post("http://server.example/Server/Api/village/detail")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("code", code);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 搜索村
     */
    public Observable<String> searchVillage(String name, String townCode) {
        // Hits village/lists with both the name and town_code filters and sends no page.
        PostRequest request = OkGo.post("http://server.example/Server/Api/village/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("name", name)
                .params("town_code", townCode)
                .params("onlymine", "1");


        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 村 户列表
     */
    public Observable<String> detailedList(String code, String code_type, String group, int page, String title) {
        // The page length comes from Constants.PAGE_SIZE, while the page number, code, code_type,
        // group and title are passed through from the caller unchanged.
        PostRequest request = OkGo.post("http://server.example/Server/Api/detailed/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("code_type", code_type)
                .params("code", code)
                .params("page_size", Constants.PAGE_SIZE)
                .params("group", group)
                .params("title", title);


        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 村 户列表
     */
    public Observable<String> detailedInfo(String code, String code_type, String group, int page) {
        // Sends the same paging fields as detailedList, but to Detailed/detailedInfo. It sends no
        // title and sends the session user id a second time, as account_id.
        PostRequest request = OkGo.post("http://server.example/Server/Api/Detailed/detailedInfo")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("code_type", code_type)
                .params("code", code)
                .params("page_size", Constants.PAGE_SIZE)
                .params("group", group)
                .params("account_id", loginData.getUser_id());


        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 村，组 列表
     */
    public Observable<String> detailedGroupList(String code, String code_type, String group) {
        // Reuses detailed/lists to fetch one wide page. page is fixed at 1 and page_size at the
        // string "100", so this method never requests any rows past the first 100.
        PostRequest request = OkGo.post("http://server.example/Server/Api/detailed/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", 1)
                .params("code_type", code_type)
                .params("code", code)
                .params("page_size", "100")
                .params("group", group);


        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 新闻列表
     */

    public Observable<String> newsList(String typeId, int status, int page, String pid) {
        // Sends no user_id or access_token, which makes it the only instance method usable on an
        // instance built with the no-arg constructor.
        PostRequest request = OkGo.post("http://server.example/Server/Api/news/lists")
                .params("page", page)
                .params("type_id", typeId)
                .params("status", status)
                .params("pid", pid);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 获取上传token
     */
    public Observable<String> uploadToken() {
        // Uses https, unlike most endpoints here (houseDetail is the other one), so each URL's
        // scheme has to be changed on its own.
        PostRequest request = OkGo.post("https://server.example/Server/Api/user/uptoken")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token());
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 通过村code获取户列表
     */
    public Observable<String> houseList(String villageCode, int page) {
        // Lists a village's households page by page. searchHouse posts to the same endpoint with
        // name instead of page.
        PostRequest request = OkGo.post("http://server.example/Server/Api/house/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("village_code", villageCode)
                .params("page", page);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 搜索户
     */
    public Observable<String> searchHouse(String villageCode, String name) {
        PostRequest request = OkGo.post("http://server.example/Server/Api/house/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("village_code", villageCode)
                .params("name", name);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 户详情
     */
    public Observable<String> houseDetail(String code) {
        // Fetches one household by its code, over https.
        PostRequest request = OkGo.post("https://server.example/Server/Api/house/detail")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("code", code);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 户模板
     */
    public Observable<String> detailedTemplate(String codeType, String group
    ) {
        // Besides the session fields, this sends only codeType and group, with no code or page.
        PostRequest request = OkGo.post("http://server.example/Server/Api/detailed/template")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("code_type", codeType)
                .params("group", group);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 预警通知列表
     */
    public Observable<String> noticeList(String status, int page) {
        // status is passed as a String, and page_size is fixed at 15, separate from
        // Constants.PAGE_SIZE.
        PostRequest request = OkGo.post("http://server.example/Server/Api/notice/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("status", status)
                .params("page", page)
                .params("page_size", 15);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 收藏列表
     */
    public Observable<String> favoriteList(int page) {
        // Pages favorites with page alone and sends no page_size.
        PostRequest request = OkGo.post("http://server.example/Server/Api/favorite/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 添加收藏
     */
    public Observable<String> addFavorite(String type, String code) {
        // Adding a favorite needs both a type and a code. cancelFavorite below sends the code
        // alone.
        PostRequest request = OkGo.post("http://server.example/Server/Api/favorite/addobject")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("type", type)
                .params("code", code);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 取消收藏
     */
    public Observable<String> cancelFavorite(String code) {
        PostRequest request = OkGo.post("http://server.example/Server/Api/favorite/cancel")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("code", code);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 镇级专项扶贫专项资金工程列表
     */
    public Observable<String> specialProjectList(String type) {
        // Filters special projects by type and sends no paging fields.
        PostRequest request = OkGo.post("http://server.example/Server/Api/special/listProject")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("type", type);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 村级专项扶贫资金列表
     */
    public Observable<String> specialVilProList(String fundsId, int page
            , String villageName) {
        // fundsId goes out as special_funds_id, together with page and a village_name filter.
        // specialDetProList uses the same shape but filters by name.
        PostRequest request = OkGo.post("http://server.example/Server/Api/special/listVilPro")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("special_funds_id", fundsId)
                .params("village_name", villageName);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 户级专项扶贫资金列表
     */
    public Observable<String> specialDetProList(String fundsId, int page
            , String name) {
        // Same shape as specialVilProList: page, special_funds_id and a name filter go to
        // special/listDetPro.
        PostRequest request = OkGo.post("http://server.example/Server/Api/special/listDetPro")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("special_funds_id", fundsId)
                .params("name", name);
        return request.getCall(StringConvert.create(), RxAdapter.<String>create());

    }


    /**
     * 板浅镇 户列表
     */
    public Observable<String> banqianHouseList(int page, String townCode) {
        PostRequest request = OkGo.post("http://server.example/Server/Api/banqian/house")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("name", townCode);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 工程进展列表
     */
    public Observable<String> progressList(String detailedProjectId, int page, String group, String type) {
        // detailedProjectId is sent as detailed_project_id, and page, group and type keep their
        // names.
        PostRequest request = OkGo.post("http://server.example/Server/Api/special/listProgress")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("detailed_project_id", detailedProjectId)
                .params("page", page)
                .params("group", group)
                .params("type", type);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 责任人列表
     */
    public Observable<String> villagePrincipalList(int page, String villageCode, String className) {
        // Shares principal/vilPriList with principalHouseList. This method filters by village_code
        // and the other by house_code, and both send className as the class field.
        PostRequest request = OkGo.post("http://server.example/Server/Api/principal/vilPriList")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("village_code", villageCode)
                .params("class", className);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 责任人列表
     */
    public Observable<String> principalHouseList(int page, String houseCode, String className) {
        PostRequest request = OkGo.post("http://server.example/Server/Api/principal/vilPriList")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("house_code", houseCode)
                .params("class", className);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 修改个人信息
     */
    public Observable<String> editUser(String name, String value, String userId) {
        // The session user_id and token authenticate the request, while id carries the userId
        // argument, which may differ from the session user. name and value are sent as a pair.
        PostRequest request = OkGo.post("http://server.example/Server/Api/user/edit")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("name", name)
                .params("value", value)
                .params("id", userId);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 排名列表
     */
    public Observable<String> detailedRanking(String type, int page) {
        // Chooses the ranking by type and pages it with page.
        PostRequest request = OkGo.post("http://server.example/Server/Api/detailed/ranking")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("type", type)
                .params("page", page);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 我的列表（按状态筛选）
     */
    public Observable<String> detailedMine(String status, int page) {
        // Filters by status. detailedMineAll below calls the same endpoint and simply leaves
        // status out.
        PostRequest request = OkGo.post("http://server.example/Server/Api/detailed/mine")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page)
                .params("status", status);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 我的列表（不筛选状态）
     */
    public Observable<String> detailedMineAll(int page) {
        PostRequest request = OkGo.post("http://server.example/Server/Api/detailed/mine")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("page", page);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 责任人
     */
    public Observable<String> principalDetail(String type, int page, String name) {

        // Posts to Principal/getDetPri with type, page and a name filter next to the session
        // fields.
        PostRequest request = OkGo.post("http://server.example/Server/Api/Principal/getDetPri")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("type", type)
                .params("page", page)
                .params("name", name);


        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 添加户收入
     */
    public Observable<String> addHouseIncome(String houseCode, String income, String year) {
        // income and year are sent as strings exactly as given, with no number parsing or range
        // check here.
        PostRequest request = OkGo.post("http://server.example/Server/Api/house/addIncome")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("income", income)
                .params("year", year)
                .params("house_code", houseCode);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


    /**
     * 户收入列表
     */
    public Observable<String> houseIncomeList(String houseCode) {
        // Requests all income entries for a household in one call and sends no page.
        PostRequest request = OkGo.post("http://server.example/Server/Api/house/incomeList")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("house_code", houseCode);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }

    /**
     * 爱心帮扶列表
     */
    public Observable<String> aixinbangfuList(String type, int page) {
        // Aixinbangfu/lists takes a type and a page besides the session fields.
        PostRequest request = OkGo.post("http://server.example/Server/Api/Aixinbangfu/lists")
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token())
                .params("type", type)
                .params("page", page);

        return request.getCall(StringConvert.create(), RxAdapter.<String>create());
    }


}
