/*
 * Fills each home-grid cell with a menu entry's title and icon, and sends a tap on that cell to a
 * screen chosen by matching the entry's title text. Most branches start an activity directly, and
 * some first add extras for the target screen to read. The "脱贫管理" entry instead branches on the
 * role id of the login record that LoginSession held when the adapter was built, so a login change
 * after construction is not seen here.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.javabean.HomeBean;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.supportpoor.CountyActivity;
import com.elvifen.qxjzfp.supportpoor.HeartHelpActivity;
import com.elvifen.qxjzfp.supportpoor.PrincipalActivity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.ScanActivity;
import com.elvifen.qxjzfp.supportpoor.TypeActivity;
import com.elvifen.qxjzfp.supportpoor.UserCenterActivity;
import com.elvifen.qxjzfp.supportpoor.project_active.ProjectActiveActivity;
import com.elvifen.qxjzfp.supportpoor.project_move.MoveProjectActivity;
import com.elvifen.qxjzfp.supportpoor.project_news.NewsActivity;
import com.elvifen.qxjzfp.supportpoor.project_table.reduce.ReduceActivity;
import com.elvifen.qxjzfp.supportpoor.project_table.sanyou.TableActivity;
import com.elvifen.qxjzfp.supportpoor.project_table.twoandone.TableTwoOneActivity;
import com.elvifen.qxjzfp.supportpoor.project_table.wuyou.TablewuyouActivity;
import com.elvifen.qxjzfp.supportpoor.project_table.xindai.XindaiActivity;
import com.elvifen.qxjzfp.supportpoor.projectchaye.ChanyeActivity;
import com.elvifen.qxjzfp.supportpoor.projectonen.OneNActivity;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeMenuAdapter extends CommonAdapter<HomeBean> {
    private Context mContext;
    /**
     * Login record read once in the constructor and used by the role checks in the click handler.
     * It must be non-null whenever the "脱贫管理" entry is tapped.
     */
    private LoginBean.DataBean userBean;
    private int count;

    public HomeMenuAdapter(Context context, int layoutId, List<HomeBean> datas, int count) {
        super(context, layoutId, datas);
        mContext = context;
        this.count = count;
        userBean = LoginSession.getInstance(context).loadLogin();
    }

    @Override
    protected void convert(ViewHolder holder, final HomeBean item, final int position) {

        holder.setText(R.id.home_title, item.getTitle());
        ImageView imageView = holder.getView(R.id.home_image);
        imageView.setImageResource(item.getImage());
        LinearLayout linearLayout = holder.getView(R.id.ll_home);
        // The listener is set again on every bind and captures this item, so a recycled cell
        // always routes by the entry it currently shows, not by one it showed before.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is on the exact title string, so a tap on a title with no case here
                // does nothing. The title must also be non-null, since a switch on a String
                // dereferences it.
                switch (item.getTitle()) {
                    case "小额信贷":
                        // Like the other table entries below, this passes a name key and a title
                        // string as extras for the target screen to read.
                        Intent intent = new Intent(mContext, XindaiActivity.class);
                        intent.putExtra("name", "loan_to_person");
                        intent.putExtra("title", "小额信贷");
                        mContext.startActivity(intent);
                        break;


                    case "农民夜校":
                        // ProjectActiveActivity serves four entries, which differ only in the
                        // codetype extra: "12" here, and "13", "11" and "14" below.
                        Intent intent0 = new Intent(mContext, ProjectActiveActivity.class);
                        intent0.putExtra("codetype", "12");
                        mContext.startActivity(intent0);
                        break;
                    case "乡三有":
                        Intent intent1 = new Intent(mContext, TableActivity.class);
                        intent1.putExtra("name", "sanyou_info");
                        intent1.putExtra("title", "乡三有");
                        mContext.startActivity(intent1);
                        break;
                    case "村五有":
                        Intent intent2 = new Intent(mContext, TablewuyouActivity.class);
                        intent2.putExtra("name", "wuyou_info");
                        intent2.putExtra("title", "村五有");
                        mContext.startActivity(intent2);
                        break;
                    case "22+1专项扶贫":
                        Intent intent3 = new Intent(mContext, TableTwoOneActivity.class);
                        intent3.putExtra("name", "fu_ping_221");
                        intent3.putExtra("title", "22+1扶贫专项");
                        mContext.startActivity(intent3);
                        break;
                    case "减贫成效":
                        Intent intent4 = new Intent(mContext, ReduceActivity.class);
                        intent4.putExtra("name", "poor_trend");
                        intent4.putExtra("title", "减贫成效");
                        mContext.startActivity(intent4);
                        break;
                    case "脱贫管理":
                        // Role ids pick the screen. 6 opens PrincipalActivity; 4, 3 or 16 open
                        // TypeActivity; 1, 2 or 8 open CountyActivity; any other id only shows a
                        // toast. Each check reads getRole_id again from the same stored record.
                        if (6 == userBean.getRole_id()) {
                            mContext.startActivity(new Intent(mContext, PrincipalActivity.class));

                        } else if (4 == userBean.getRole_id() || 3 == userBean.getRole_id() || 16 == userBean.getRole_id()) {
                            Intent intent5 = new Intent(mContext, TypeActivity.class);
                            // The role id is passed as a string, so role 16 becomes the extra
                            // "16".
                            intent5.putExtra("roleid", "" + userBean.getRole_id());
                            mContext.startActivity(intent5);

                        } else if (1 == userBean.getRole_id() || 2 == userBean.getRole_id() || 8 == userBean.getRole_id()) {
                            mContext.startActivity(new Intent(mContext, CountyActivity.class));


                        } else {

                            // No screen opens for role ids outside the listed ones, and this toast
                            // is the only feedback.
                            ToastUtils.showShortToast("权限不足");
                        }

                        break;
                    case "个人中心":
                        Intent intent5 = new Intent(mContext, UserCenterActivity.class);
                        mContext.startActivity(intent5);
                        break;

                    case "攻坚动态":
                        // NewsActivity also serves "扶贫政策" below. The two entries differ only in
                        // the newtypeid and pid extras: "dynamic" and "1" here, "leader" and "4"
                        // there.
                        Intent intent6 = new Intent(mContext, NewsActivity.class);
                        intent6.putExtra("newtypeid", "dynamic");
                        intent6.putExtra("pid", "1");
                        mContext.startActivity(intent6);
                        break;
                    case "社会扶贫":
                        Intent intent7 = new Intent(mContext, HeartHelpActivity.class);
                        mContext.startActivity(intent7);
                        break;
                    case "易地扶贫搬迁":
                        Intent intent8 = new Intent(mContext, MoveProjectActivity.class);
                        mContext.startActivity(intent8);
                        break;
                    case "产业扶贫":
                        mContext.startActivity(new Intent(mContext, ChanyeActivity.class));
                        break;
                    case "扶贫政策":
                        Intent intent9 = new Intent(mContext, NewsActivity.class);
                        intent9.putExtra("newtypeid", "leader");
                        intent9.putExtra("pid", "4");
                        mContext.startActivity(intent9);
                        break;
                    case "驻村帮扶":
                        Intent intent10 = new Intent(mContext, ProjectActiveActivity.class);
                        intent10.putExtra("codetype", "13");
                        mContext.startActivity(intent10);
                        break;
                    case "活动平台":
                        Intent intent11 = new Intent(mContext, ProjectActiveActivity.class);
                        intent11.putExtra("codetype", "11");
                        mContext.startActivity(intent11);
                        break;
                    case "九比九看现场":
                        Intent intent12 = new Intent(mContext, ProjectActiveActivity.class);
                        intent12.putExtra("codetype", "14");
                        mContext.startActivity(intent12);
                        break;
                    case "扫一扫":
                        mContext.startActivity(new Intent(mContext, ScanActivity.class));
                        break;

                    case "1+N战役":
                        Intent intent14 = new Intent(mContext, OneNActivity.class);
                        mContext.startActivity(intent14);
                        break;

                }
            }
        });


    }
}
