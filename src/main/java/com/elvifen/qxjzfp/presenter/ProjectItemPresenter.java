package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import b.e_2;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class ProjectItemPresenter {
    private ProjectItemListView projectListener;
    private Context mContext;
    public ProjectItemPresenter(ProjectItemListView itemListView,Context context){
        this.projectListener=itemListView;
        this.mContext=context;
    }

    public void loadProjectItems(String projectId,int currentPage,String code){
        b.j subscription=new ServerApi(mContext)
                .specialVilProList(projectId,currentPage,code)
                .a(new b.c.a_2() {
                    @Override
                    public void UM() {
                        if (projectListener!=null){
                            projectListener.showLoading();
                        }
                    }
                })
                .a(b.a.b.a_2.aby())
                .a(new e_2() {
                    @Override
                    public void Sr() {

                    }

                    @Override
                    public void w(Throwable e) {
                        Log.v("err",e.toString());
                        if (projectListener!=null){
                            projectListener.hideLoading();
                            projectListener.showNetworkError();
                        }
                    }

                    @Override
                    public void bS(Object o) {
                            handleResponse((String) o);
                    }
                        public void handleResponse(String json){
                            try {
                                if ("100".equals(JsonUtils.getCode(json))){
                                    ProjectItemBean itemBean=new com.google.a.f().a(json,ProjectItemBean.class);
                                    if (projectListener!=null){
                                        projectListener.hideLoading();
                                        if (EmptyUtils.isNotEmpty(code)&&(itemBean.getData().getTotal_num().equals("0"))){
                                            ToastUtils.showShortToast("未查询到数据！");
                                        }
                                        projectListener.showProjectItems(itemBean.getData().getList());
                                        projectListener.showNetworkError();
                                    }


                                }else {
                                    if (projectListener!=null){
                                        projectListener.hideLoading();
                                    }
                                    ToastUtils.showShortToast(JsonUtils.getMessage(json));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                });
        new b.h.b_2().b(subscription);
    }
}
