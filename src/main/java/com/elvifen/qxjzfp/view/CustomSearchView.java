/*
 * Builds a horizontal search box in code, made of an input field, a clear icon and a search icon,
 * and reports typing and submits to one listener. Every text change, including one made by the
 * clear icon, goes through afterTextChanged. That method shows or hides the clear icon and calls
 * onQueryTextChange. The keyboard's search key and the search icon both go through submit, which
 * hides the keyboard and then calls onQueryTextSubmit with the current text. The listener may be
 * set at any time, and while it is null the box still works but reports nothing.
 */
package com.elvifen.qxjzfp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索框：输入框 + 清除 + 搜索
 */
public class CustomSearchView extends LinearLayout {
    /**
     * The input field is kept so that submit and setHinttext can reach it after construction.
     */
    private EditText editText;
    /**
     * The clear icon is kept as a field so the text watcher can toggle its visibility.
     */
    private ImageView clearImage;
    /**
     * The listener may be null, so each callback site checks it first.
     */
    private OnQueryTextListener listener;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // This makes the keyboard show a search key, whose action is handled in onEditorAction
        // below.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearImage = new ImageView(context);
        clearImage.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearImage.setContentDescription("清除");
        // The clear icon starts hidden because the field starts empty. afterTextChanged shows it
        // once text is typed.
        clearImage.setVisibility(GONE);
        ImageView searchImage = new ImageView(context);
        searchImage.setImageResource(android.R.drawable.ic_menu_search);
        searchImage.setContentDescription("搜索");
        // A width of 0 with weight 1 lets the field take all space left after the two icons, which
        // keep their natural size.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clearImage);
        addView(searchImage);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs for every edit, so the clear icon is visible exactly while the field
                // is non-empty.
                clearImage.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false, so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged. That hides the clear icon and reports
                // "" to onQueryTextChange, but it does not submit.
                editText.setText("");
            }
        });
        searchImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The keyboard is hidden before the listener is called. Empty text is submitted as "" without
     * any check.
     */
    private void submit() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (listener != null) {
            listener.onQueryTextSubmit(editText.getText().toString());
        }
    }

    /**
     * This sets only the field's placeholder and leaves its text unchanged.
     */
    public void setHinttext(String hint) {
        editText.setHint(hint);
    }

    /**
     * Passing null stops all callbacks, because both call sites check for null.
     */
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /**
     * The text passed to either callback is the field's full current content, not only what was
     * just typed.
     */
    public interface OnQueryTextListener {
        void onQueryTextSubmit(String query);

        void onQueryTextChange(String newText);
    }
}
