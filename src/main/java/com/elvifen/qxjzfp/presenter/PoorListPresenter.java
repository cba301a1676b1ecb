package com.elvifen.qxjzfp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import b.e_2;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.qxjzfp.supportpoor.LoginActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

public class PoorListPresenter {
    private HouseView poorListener;
    private Context mContext;
    public PoorListPresenter(Context context,HouseView callback){
        this.poorListener=callback;
        mContext=context;
    }
    public  void loadPoorList(String villageCode, int currentPage){
        b.j subscription=new ServerApi(mContext)
                .houseList(villageCode,currentPage)
                .a(b.a.b.a_2.aby())
                .a(new e_2() {
                    @Override
                    public void Sr() {
                    }

                    @Override
                    public void w(Throwable e) {
                        Log.e("-----","poorlist error",e);
                        Toast.makeText(mContext,"网络连接失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void bS(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        Log.v("-----","poorlist"+json);
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                PoorPerson.DataBean dataBean=  new com.google.a.f().a(json,PoorPerson.class).getData();
                                if (poorListener!=null)
                                {
                                    poorListener.showPrimaryHouses(dataBean.getHouse());

                                }
                            }else if ("203".equals(JsonUtils.getCode(json))){
                                LoginSession.getInstance(mContext).clearLogin();
                                Intent i=new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(i);
                                ((Activity)mContext).finish();
                            }else {
                                Toast.makeText(mContext,JsonUtils.getMessage(json),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new b.h.b_2(subscription);

    }
    public  void searchPoorList(String searchKey, String villageCode){
        b.j subscription=new ServerApi(mContext)
                .searchHouse(searchKey,villageCode)
                .a(b.a.b.a_2.aby())
                .a(new e_2() {
                    @Override
                    public void Sr() {
                    }

                    @Override
                    public void w(Throwable e) {
                        Log.e("-----","searchhouse error",e);
                        Toast.makeText(mContext,"网络连接失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void bS(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String json){
                        try {
                            if ("100".equals(JsonUtils.getCode(json))){
                                PoorPerson.DataBean dataBean=  new com.google.a.f().a(json,PoorPerson.class).getData();
                                if ("0".equals(dataBean.getTotal_num())){
                                    ToastUtils.showShortToast("请正确输入查询条件");
                                }
                                if (poorListener!=null)
                                {
                                    poorListener.showSecondaryHouses(dataBean.getHouse());

                                }
                            }else if ("203".equals(JsonUtils.getCode(json))){
                                LoginSession.getInstance(mContext).clearLogin();
                                Intent i=new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(i);
                                ((Activity)mContext).finish();
                            }else {
                                Toast.makeText(mContext,JsonUtils.getMessage(json),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        new b.h.b_2(subscription);

    }

}
