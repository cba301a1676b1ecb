/*
 * Fetches the detail of one town or one village from the server, parses a successful response with
 * Gson and hands the bean to a callback on the Android main thread. Each constructor sets only one
 * of the two callbacks, and each handler checks its own callback for null. So an instance built
 * for towns gives no result for a village request, and an instance built for villages gives none
 * for a town request. Every request builds a new ServerApi, and request failures are only logged.
 */
package com.elvifen.qxjzfp.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.elvifen.qxjzfp.javabean.TowngetOneBean;
import com.elvifen.qxjzfp.javabean.VillagegetOneBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.ServerApi;

import org.json.JSONException;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

// Loads town and village info
public class AreaInfoLoader {

    /**
     * Used to build a fresh ServerApi for every request.
     */
    private Context mContext;
    private TownCallback townCallback;
    private VillageCallback villageCallback;

    /**
     * Village-only constructor: townCallback stays null, so any loadTownInfo result on this
     * instance reaches no one.
     */
    public AreaInfoLoader(Context context, VillageCallback villageCallback) {
        mContext = context;
        this.villageCallback = villageCallback;
    }

    /**
     * Town-only constructor: villageCallback stays null, so loadVillageInfo results on this
     * instance reach no one.
     */
    public AreaInfoLoader(TownCallback callback, Context context) {
        this.townCallback = callback;
        mContext = context;
    }

    public void loadTownInfo(String townId) {
        // observeOn(mainThread()) makes onNext, and so the town callback, run on the Android main
        // thread.
        Subscription subscription = new ServerApi(mContext).townDetail(townId).observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    // Each emitted item is cast to String and treated as the raw JSON response.
                    handleResponse((String) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors reach only the log and no callback is told, so the caller gets no
                    // result at all.
                    Log.i("s", e.toString());
                }
            });
        new CompositeSubscription(subscription);
    }

    private void handleResponse(String response) {
        try {
            // Only result code "100" is parsed; any other code is ignored without notice.
            if ("100".equals(JsonUtils.getResultCode(response))) {
                if (townCallback != null) {
                    TowngetOneBean town = new Gson()
                        .fromJson(response, TowngetOneBean.class);
                    townCallback.onTownLoaded(town);
                }
            }
        } catch (JSONException e) {
            // A result code that can't be read is printed and dropped.
            e.printStackTrace();
        }
    }

    public void loadVillageInfo(String villageId) {
        Subscription subscription = new ServerApi(mContext).villageDetail(villageId).observeOn(mainThread())
            .subscribe(new Observer() {
                @Override
                public void onNext(Object o) {
                    handleVillageResponse((String) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.i("s", e.toString());
                }
            });
        new CompositeSubscription(subscription);
    }

    private void handleVillageResponse(String response) {
        try {
            // The same rule as the town handler: only a "100" code with a village callback set
            // reaches onVillageLoaded.
            if ("100".equals(JsonUtils.getResultCode(response))) {
                if (villageCallback != null) {
                    VillagegetOneBean village = new Gson()
                        .fromJson(response, VillagegetOneBean.class);
                    villageCallback.onVillageLoaded(village);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
