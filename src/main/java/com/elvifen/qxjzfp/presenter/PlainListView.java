/*
 * Marker view type that declares nothing beyond what BaseView already requires.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.base.BaseView;

public interface PlainListView extends BaseView {

}
