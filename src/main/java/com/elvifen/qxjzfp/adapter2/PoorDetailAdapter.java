/*
 * Lists each household member's details in an AbsListView. The constructor reads the logged-in
 * role once, and convert uses it to decide whether the ID card number is shown in full. Tapping
 * the status field opens a MaterialDialog of three statuses; a pick updates the label at once,
 * then posts the chosen index to the person/edit endpoint. If the reply code is not "100" or the
 * request fails, the label is restored from the item's status. Only the label changes on success,
 * so item.getStatus() keeps the value the list was loaded with.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class PoorDetailAdapter extends CommonAdapter<PoorDetailBean.DataBean.PersonBean> {

    private Context mContext;
    /**
     * Read from LoginSession once in the constructor, so a role change during the adapter's life
     * is not picked up.
     */
    int roleId;
    public PoorDetailAdapter(Context context, int layoutId, List<PoorDetailBean.DataBean.PersonBean> datas) {
        super(context, layoutId, datas);
        this.mContext=context;
        roleId = LoginSession.getInstance(context).loadLogin().getRole_id();
    }

    @Override
    protected void convert(final ViewHolder holder, final PoorDetailBean.DataBean.PersonBean item, int position) {
        holder.setText(R.id.poordetails_name,item.getName());
        holder.setText(R.id.poordetails_relation,item.getRelation());
        holder.setText(R.id.poordetails_sex,item.getGender());
        holder.setText(R.id.poordetails_nation,item.getNation());
        // 角色 1、2 显示完整身份证号，其余角色隐藏后四位
        if (roleId==1||roleId==2){
            holder.setText(R.id.poordetails_idcard,item.getCardid());
        }else {
            // Drops the last four characters and appends "****", e.g. "ABCDEFGH" becomes
            // "ABCD****". A null value or one shorter than four characters throws, and the catch
            // then shows an empty string.
            try {
                String cardid = item.getCardid();
                String substring=cardid.substring(0,cardid.length()-4);
                holder.setText(R.id.poordetails_idcard,substring+"****");
            }catch (Exception e){
                holder.setText(R.id.poordetails_idcard,"");
            }
        }

        // Empty education defaults to 小学 (primary school) and empty health to 健康 (healthy), so
        // both fields always show a value.
        if (EmptyUtils.isNotEmpty(item.getEdu())){
            holder.setText(R.id.poordetails_edu,item.getEdu());
        }else {
            holder.setText(R.id.poordetails_edu,"小学");
        }
        if (EmptyUtils.isNotEmpty(item.getHealth())){
            holder.setText(R.id.poordetails_health,item.getHealth());
        }else {
            holder.setText(R.id.poordetails_health,"健康");
        }

        // Only labour "0" means no labour capacity; any other value, including "", shows 有劳动力. A
        // null labour throws.
        if (item.getLabour().equals("0")){
            holder.setText(R.id.poordetails_jobstatus,"无劳动力");
        }else {
            holder.setText(R.id.poordetails_jobstatus,"有劳动力");
        }
        // Codes "0", "1" and "2" map to normal, moved out and deceased, in the same order as the
        // dialog list. Any other code leaves the text from the reused holder.
        if (item.getStatus().equals("0")){
            holder.setText(R.id.poordetails_savestatus,"正常");
        }else if (item.getStatus().equals("1")){
            holder.setText(R.id.poordetails_savestatus,"已迁出");
        }else if (item.getStatus().equals("2")){
            holder.setText(R.id.poordetails_savestatus,"已死亡");
        }
        TextView textview = (TextView) holder.getView(R.id.poordetails_savestatus);
        textview.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list order is the contract: index 0, 1 or 2 equals the status code
                        // checked above, and the chosen index is posted as "status".
                        final List<CharSequence> data=new ArrayList<>();
                        data.add("正常");
                        data.add("已迁出");
                        data.add("已死亡");
                        // The positive button is labeled 取消 (cancel) and sends nothing; only
                        // picking a list item starts a request.
                        new MaterialDialog.Builder(mContext)
                                .title("点击更改状态")
                                .items(data)
                                .itemsCallback(
                                        new MaterialDialog.ListCallback() {
                                            @Override
                                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                                // The label changes before the request is sent.
                                                // Success keeps it, and the failure paths below
                                                // write back the label for item.getStatus().
                                                holder.setText(R.id.poordetails_savestatus,data.get(position).toString());
                                                // The post carries the person id, the current user
                                                // id and access token from LoginSession, and the
                                                // dialog index as the new status.
                                                PostRequest stringc = OkGo.post("http://app-server.example/Server/Api/person/edit")
                                                        .params("id", item.getId())
                                                        .params("user_id", LoginSession.getInstance(mContext).loadLogin().getUser_id())
                                                        .params("access_token", LoginSession.getInstance(mContext).loadLogin().getAccess_token())
                                                        .params("status", position);
                                                stringc.execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(String s, Call call, Response response) {
                                                        try {
                                                            // Reply code "100" counts as success. A
                                                            // JSONException from JsonUtils.getCode is only
                                                            // printed, which leaves the newly chosen label in
                                                            // place.
                                                            String code = JsonUtils.getCode(s);
                                                            if (code.equals("100")){
                                                                ToastUtils.showShortToast("修改成功");
                                                            }else {
                                                                if (item.getStatus().equals("0")){
                                                                    holder.setText(R.id.poordetails_savestatus,"正常");
                                                                }else if (item.getStatus().equals("1")){
                                                                    holder.setText(R.id.poordetails_savestatus,"已迁出");
                                                                }else if (item.getStatus().equals("2")){
                                                                    holder.setText(R.id.poordetails_savestatus,"已死亡");
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Call call, Response response, Exception e) {
                                                        super.onError(call, response, e);
                                                        if (item.getStatus().equals("0")){
                                                            holder.setText(R.id.poordetails_savestatus,"正常");
                                                        }else if (item.getStatus().equals("1")){
                                                            holder.setText(R.id.poordetails_savestatus,"已迁出");
                                                        }else if (item.getStatus().equals("2")){
                                                            holder.setText(R.id.poordetails_savestatus,"已死亡");
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                )
                                .positiveText("取消")
                                .show();
                    }
                }
        );
    }
}
