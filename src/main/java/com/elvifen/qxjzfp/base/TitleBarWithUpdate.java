/*
 * Wraps a title bar with a back image, title text and a right-hand update text; setters change
 * visibility, image and listeners and return this for chaining. Listener setters only attach to
 * views that are visible at call time, so visibility calls must come first.
 */
package com.elvifen.qxjzfp.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.supportpoor.R;

public class TitleBarWithUpdate {

    private ImageView backImage;
    private TextView titleText;
    private TextView rightUpdateText;
    private View titleBar;

    public TitleBarWithUpdate(Activity activity){
        titleBar =  activity.findViewById(R.id.title_rl);
        backImage = (ImageView) titleBar.findViewById(R.id.image_back);
        titleText = (TextView) titleBar.findViewById(R.id.mytitle);
        rightUpdateText = (TextView) titleBar.findViewById(R.id.right_update);
    }

    public TitleBarWithUpdate setTitle(String title){
        if(EmptyUtils.isEmpty(title)){
            titleText. setVisibility(View.GONE);
        }else {
            titleText. setVisibility(View.VISIBLE);
        }
        titleText.setText(title);
        return this;
    }

    public TitleBarWithUpdate setBackHidden(boolean hidden){
        // GONE rather than INVISIBLE, so the hidden back image takes no space.
        backImage.setVisibility(hidden?View.GONE:View.VISIBLE);
        return this;
    }

    public TitleBarWithUpdate setRightVisible(boolean visible){
        this.rightUpdateText.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }

    public TitleBarWithUpdate setBackImage(int img){
        // A positive resource id shows the back image; 0 hides it and also clears the image.
        this.backImage.setVisibility(img>0?View.VISIBLE:View.GONE);
        this.backImage.setImageResource(img);
        return this;
    }

    public TitleBarWithUpdate setBackClickListener(View.OnClickListener listener){
        // Example: setBackHidden(true) then setBackClickListener(l) attaches nothing, so a later
        // setBackHidden(false) shows a back button without a listener.
        if (backImage.getVisibility() == View.VISIBLE) {
            backImage.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBarWithUpdate setRightClickListener(View.OnClickListener listener){
        // Same rule as the back listener: call setRightVisible(true) before this or no listener is
        // attached.
        if (rightUpdateText.getVisibility() == View.VISIBLE) {
            rightUpdateText.setOnClickListener(listener);
        }
        return this;
    }


}
