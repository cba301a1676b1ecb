/*
 * Callback through which a single TowngetOneBean reaches its listener.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.TowngetOneBean;

public interface TownCallback {

    void onTownLoaded(TowngetOneBean townBean);
}
