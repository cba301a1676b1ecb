// Stand-in for Material Dialogs' obfuscated names over the served core library: f = MaterialDialog,
// f.a_2 = its Builder, f.e = ListCallback, f.j = SingleButtonCallback.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.view.View;

import java.util.Collection;

public class f extends MaterialDialog {

    protected f(a_2 builder) {
        super(builder);
    }

    public interface e {
        void a(f dialog, View itemView, int position, CharSequence text);
    }

    public interface j {
        void a(f dialog, b_2 which);
    }

    public static class a_2 extends MaterialDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        public a_2 w(CharSequence title) {
            title(title);
            return this;
        }

        public a_2 x(CharSequence content) {
            content(content);
            return this;
        }

        public a_2 y(CharSequence text) {
            positiveText(text);
            return this;
        }

        public a_2 z(CharSequence text) {
            negativeText(text);
            return this;
        }

        public a_2 i(View view, boolean wrapInScrollView) {
            customView(view, wrapInScrollView);
            return this;
        }

        public a_2 b(Collection collection) {
            items(collection);
            return this;
        }

        public a_2 c(boolean indeterminate, int max) {
            progress(indeterminate, max);
            return this;
        }

        public a_2 eY(int color) {
            positiveColor(color);
            return this;
        }

        public a_2 a(final e callback) {
            itemsCallback(new ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    callback.a((f) dialog, itemView, position, text);
                }
            });
            return this;
        }

        public a_2 a(final j callback) {
            onPositive(new SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    callback.a((f) dialog, b_2.valueOf(which.name()));
                }
            });
            return this;
        }

        public f sp() {
            return new f(this);
        }

        public f sq() {
            f dialog = sp();
            dialog.show();
            return dialog;
        }
    }
}
