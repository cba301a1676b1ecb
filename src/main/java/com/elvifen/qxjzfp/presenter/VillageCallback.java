/*
 * Callback through which one VillagegetOneBean reaches its listener.
 */
package com.elvifen.qxjzfp.presenter;

import com.elvifen.qxjzfp.javabean.VillagegetOneBean;

public interface VillageCallback {

    void onVillageLoaded(VillagegetOneBean villageBean);
}
