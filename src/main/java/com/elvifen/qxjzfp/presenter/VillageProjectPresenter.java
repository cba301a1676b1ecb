package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import b.e_2;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class VillageProjectPresenter {
    private VillageProjectListView villageListener;
    private Context mContext;
    public VillageProjectPresenter(VillageProjectListView projectListView,Context context){
        this.villageListener=projectListView;
        this.mContext=context;
    }
    public void loadVillageProjects(String villageCode,int currentPage,String name){
        b.j subscription=new ServerApi(mContext)
                .specialDetProList(villageCode,currentPage,name)
                .a(new b.c.a_2() {
                    @Override
                    public void UM() {
                        if (villageListener!=null){
                            villageListener.showLoading();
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
                        if (villageListener!=null){
                            villageListener.hideLoading();
                            villageListener.showNetworkError();
                        }
                    }

                    @Override
                    public void bS(Object o) {
                           handleResponse((String) o);
                    }
                        public void handleResponse(String json){
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                VillageProjectBean projectBean=new com.google.a.f().a(json,VillageProjectBean.class);
                                if (villageListener!=null){
                                    villageListener.hideLoading();
                                    if (EmptyUtils.isNotEmpty(name)&&(projectBean.getData().getTotal_num().equals("0"))){
                                        ToastUtils.showShortToast("暂无查询到数据");
                                    }
                                    villageListener.showVillageProjects(projectBean.getData().getList());
                                    villageListener.showNetworkError();
                                }
                            }else {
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
