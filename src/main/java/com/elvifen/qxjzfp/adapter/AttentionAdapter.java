/*
 * Binds followed items in a list row and lets the user unfollow, re-follow or open an item's
 * detail screen. Each bean is classified by which of its name fields are empty: a household, a
 * village or a town. That class picks the row labels, the type code sent to the server and kept in
 * FavoriteManager, and the detail activity to open. Unfollowing posts directly to the cancel
 * endpoint and then tells the registered AttentionListener. Re-following goes through
 * AttentionPresenter. The follow button's own text serves as the row's follow state.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.javabean.AttentionBean;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.presenter.AttentionPresenter;
import com.elvifen.qxjzfp.presenter.AttentionView;
import com.elvifen.qxjzfp.supportpoor.PoorListDetailActivity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.TownDetailActivity;
import com.elvifen.qxjzfp.supportpoor.VillgeDetailActivity;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class AttentionAdapter extends CommonAdapter<AttentionBean.DataBean.ResultsBean> {
    private Context mContext;
    private List<AttentionBean.DataBean.ResultsBean> beans;
    /**
     * This is the bean of the row most recently clicked, and all click handlers share it. The
     * cancel callback reads it when the server answers, not when the click happened, so a later
     * click on another row changes which record is removed.
     */
    private AttentionBean.DataBean.ResultsBean selectedBean;
    /**
     * This is set through setAttentionListener and called only after a successful unfollow.
     */
    private AttentionListener attentionListener;

    public AttentionAdapter(Context context, int layoutId, List<AttentionBean.DataBean.ResultsBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.beans = datas;
    }

    /**
     * The bean is used only for display. The click handlers read beans.get(position - 1) instead,
     * so they depend on the adapter position being one past the list index.
     */
    @Override
    protected void convert(final ViewHolder holder, final AttentionBean.DataBean.ResultsBean bean, final int position) {

        // A non-empty house name marks a household. This check and the ones below call isEmpty
        // directly, so house, village and country names must never be null.
        if (!bean.getHouse_name().isEmpty()) {
            //贫困户
            holder.setText(R.id.tv_attentionviewname, bean.getHouse_name());
            holder.setText(R.id.tv_attentionviewphone, bean.getMobile());
            holder.setVisible(R.id.tv_attentionviewphone, true);

            holder.setText(R.id.tv_attentionviewtownname, bean.getTown_name() + "-" + bean.getVillage_name());
            holder.setVisible(R.id.tv_attentionviewvillagename, true);

        } else if (bean.getHouse_name().isEmpty() && bean.getCountry().isEmpty()
                ) {
            //村
            holder.setText(R.id.tv_attentionviewname, bean.getVillage_name());
            // Village and town rows have no phone, so the phone view is hidden for them.
            holder.setVisible(R.id.tv_attentionviewphone, false);
            holder.setText(R.id.tv_attentionviewtownname, bean.getTown_name());


        } else if (bean.getHouse_name().isEmpty() && bean.getVillage_name().isEmpty()

                ) {
            //乡镇
            holder.setText(R.id.tv_attentionviewname, bean.getTown_name());
            // For a town row the second line shows the country value rather than a town-village
            // pair.
            holder.setVisible(R.id.tv_attentionviewphone, false);
            holder.setText(R.id.tv_attentionviewtownname, bean.getCountry());

        }

        // Every bound row starts as followed. The text set here is what the click handler compares
        // against to decide between unfollowing and following.
        final TextView cancelView = (TextView) holder.getView(R.id.tv_cancleattention);
        cancelView.setText("已关注");
        cancelView.setTextColor(mContext.getResources().getColor(R.color.new_text));
        cancelView.setBackground(mContext.getResources().getDrawable(R.drawable.hasattention));

        holder.setOnClickListener(R.id.tv_cancleattention, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label acts as the state. "已关注" means the item is currently
                // followed, so a click asks whether to unfollow.
                if ("已关注".equals(cancelView.getText().toString())) {
                    // Position 1 maps to beans.get(0). At position 0 this index would be -1 and
                    // the call would throw.
                    selectedBean = beans.get(position - 1);
                    DialogUIUtils.showMdAlert(mContext, "提示", "您确定要取消次关注？", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            // The user id and access token from the saved login go with the
                            // request. This assumes a login has already been stored.
                            final LoginBean.DataBean loginData = LoginSession.getInstance(mContext).loadLogin();
                            // The request sends only the object code, so the server identifies the
                            // follow by code, user and token.
                            OkGo.post("http://poverty-relief.example/Server/Api/favorite/cancel").tag(this)
                                    .params("code", selectedBean.getObject_code())
                                    .params("user_id", "" + loginData.getUser_id())
                                    .params("access_token", loginData.getAccess_token()).execute(new StringCallback() {

                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        // The server marks success with code "100". Any other code
                                        // only shows the server's message, and the button stays
                                        // followed.
                                        if ("100".equals(JsonUtils.getCode(s))) {
                                            FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
                                            // The local record is removed with the same type code
                                            // used when following: "3" for a household, "2" for a
                                            // village with an empty country, and "1" for a town
                                            // with an empty village name. If no branch matches,
                                            // nothing is removed locally.
                                            if (!selectedBean.getHouse_name().isEmpty()) {
                                                // The object code must parse as a long, or
                                                // Long.parseLong throws NumberFormatException inside
                                                // the callback.
                                                favoriteManager.remove(new FavoriteBean(Long.parseLong(selectedBean.getObject_code()), selectedBean.getObject_code(), "3"));
                                            } else if (selectedBean.getHouse_name().isEmpty() && selectedBean.getCountry().isEmpty()) {
                                                favoriteManager.remove(new FavoriteBean(Long.parseLong(selectedBean.getObject_code()), selectedBean.getObject_code(), "2"));
                                            } else if (selectedBean.getHouse_name().isEmpty() && selectedBean.getVillage_name().isEmpty()) {
                                                favoriteManager.remove(new FavoriteBean(Long.parseLong(selectedBean.getObject_code()), selectedBean.getObject_code(), "1"));
                                            }
                                            Toast.makeText(mContext, "取消关注" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            // Switching the label to "+关注" makes the next click
                                            // take the follow branch.
                                            cancelView.setText("+关注");
                                            cancelView.setTextColor(mContext.getResources().getColor(R.color.red));
                                            cancelView.setBackground(mContext.getResources().getDrawable(R.drawable.noattention));
                                            // There is no null check here, so setAttentionListener
                                            // must have been called before any unfollow succeeds.
                                            attentionListener.onAttentionChanged(true);
                                        } else {
                                            Toast.makeText(mContext, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        // A malformed response is only logged. The button and the
                                        // local favorites stay unchanged.
                                        e.printStackTrace();
                                    }

                                }
                            });

                        }

                        @Override
                        public void onNegative() {
                        }
                    }).show();

                } else if ("+关注".equals(cancelView.getText().toString())) {
                    // This branch re-follows an item that was just unfollowed in this row.
                    selectedBean = beans.get(position - 1);
                    AttentionPresenter attentionPresenter = new AttentionPresenter(mContext, new AttentionView() {
                        @Override
                        public void showMessage(String msg) {
                            // The button returns to the followed look whenever the presenter
                            // reports any message, since the message text is not checked.
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            cancelView.setText("已关注");
                            cancelView.setTextColor(mContext.getResources().getColor(R.color.new_text));
                            cancelView.setBackground(mContext.getResources().getDrawable(R.drawable.hasattention));

                        }
                    });
                    // The local favorite is added right after attend is called, without waiting
                    // for the server's reply.
                    FavoriteManager favoriteManager = FavoriteManager.getInstance(mContext);
                    if (!selectedBean.getHouse_name().isEmpty()) {
                        //贫困户
                        attentionPresenter.attend("3", selectedBean.getObject_code());
                        // Type "3" is a household, matching the code the cancel branch removes.
                        favoriteManager.add(new FavoriteBean(Long.parseLong(selectedBean.getObject_code()), selectedBean.getObject_code(), "3"));
                    } else if (selectedBean.getHouse_name().isEmpty() && selectedBean.getCountry().isEmpty()
                            ) {
                        //村
                        attentionPresenter.attend("2", selectedBean.getObject_code());
                        favoriteManager.add(new FavoriteBean(Long.parseLong(selectedBean.getObject_code()), selectedBean.getObject_code(), "2"));

                    } else if (selectedBean.getHouse_name().isEmpty() && selectedBean.getVillage_name().isEmpty()

                            ) {
                        //乡镇
                        attentionPresenter.attend("1", selectedBean.getObject_code());
                        favoriteManager.add(new FavoriteBean(Long.parseLong(selectedBean.getObject_code()), selectedBean.getObject_code(), "1"));
                    }

                }

            }
        });


        // A click on the row itself opens the detail screen for the item's kind.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedBean = beans.get(position - 1);


                        // The town test comes first here, while the follow code tests village
                        // first. For example, a bean with empty house, village and country names
                        // opens TownDetailActivity but is followed as type "2".
                        if (
                                selectedBean.getHouse_name().isEmpty() && selectedBean.getVillage_name().isEmpty()
                                ) {

                            Intent i = new Intent(mContext, TownDetailActivity.class);
                            // Every route passes scanTag "yes" together with the object code,
                            // under a key that depends on the target screen.
                            i.putExtra("scanTag", "yes");
                            i.putExtra("towncode", selectedBean.getObject_code());
                            mContext.startActivity(i);

                        } else if (
                                selectedBean.getHouse_name().isEmpty() && selectedBean.getCountry().isEmpty()
                                ) {


                            Intent i = new Intent(mContext, VillgeDetailActivity.class);
                            i.putExtra("code", selectedBean.getObject_code());
                            i.putExtra("scanTag", "yes");
                            mContext.startActivity(i);

                        } else if (!selectedBean.getHouse_name().isEmpty()
                                ) {
                            Intent i = new Intent(mContext, PoorListDetailActivity.class);
                            i.putExtra("housecode", selectedBean.getObject_code());
                            i.putExtra("scanTag", "yes");
                            mContext.startActivity(i);
                        }
                    }
                }
        );

    }

    /**
     * This must be called before any unfollow can complete, because onSuccess calls the listener
     * without a null check.
     */
    public void setAttentionListener(AttentionListener listener) {
        this.attentionListener = listener;
    }

    public interface AttentionListener {
        /**
         * This is called with true after the server confirms an unfollow.
         */
        void onAttentionChanged(Boolean isChanged);
    }
}
