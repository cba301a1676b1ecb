/*
 * Wraps the title bar inside the activity's layout, finding its back image, title text and heart
 * text views; each setter returns this so calls can be chained.
 */
package com.elvifen.qxjzfp.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.supportpoor.R;

public class TitleBar {

    private ImageView backImage;
    private TextView titleText;
    private TextView heartImage;
    private View titleBar;

    public TitleBar(Activity activity){
        // The activity's layout must already be set; otherwise title_rl is not found and the next
        // lines fail.
        titleBar =  activity.findViewById(R.id.title_rl);
        backImage = (ImageView) titleBar.findViewById(R.id.image_back);
        titleText = (TextView) titleBar.findViewById(R.id.mytitle);
        heartImage = (TextView) titleBar.findViewById(R.id.image_heart);
    }

    public TitleBar setTitle(String title){
        // A null or empty title hides the title view, and the text is still set.
        if(EmptyUtils.isEmpty(title)){
            titleText. setVisibility(View.GONE);
        }else {
            titleText. setVisibility(View.VISIBLE);
        }
        titleText.setText(title);
        return this;
    }


    public TitleBar setBackClickListener(View.OnClickListener listener){
        // The listener is attached only if the back image is visible at this moment, so visibility
        // must be settled before this call.
        if (backImage.getVisibility() == View.VISIBLE) {
            backImage.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBar setHeartClickListener(View.OnClickListener listener){
        if (heartImage.getVisibility() == View.VISIBLE) {
            heartImage.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBar setHeartText(String text){
        heartImage.setText(text);
        return this;
    }

    /**
     * Returns whatever text the heart view shows now, including text set through setHeartText.
     */
    public String getHeartText(){
        return heartImage.getText().toString();
    }



}
