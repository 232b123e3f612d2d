// Stand-in for Xiaomi's ad mediation SDK: what its ad objects share here, and the placeholder each shows.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public abstract class MMAdBase {
    protected final Context context;
    private final String positionId;
    private boolean created;

    protected MMAdBase(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public void onCreate() {
        created = true;
    }

    /** Null when an ad can load: after MiMoNewSdk.init and onCreate, with a position id. */
    protected MMAdError loadError() {
        boolean ready = MiMoNewSdk.appId != null && created && !TextUtils.isEmpty(positionId);
        return ready ? null : new MMAdError(-1, "needs MiMoNewSdk.init, onCreate and a position id");
    }

    public static View placeholder(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /** A placeholder over the whole activity. */
    public static View cover(Activity activity, int colour) {
        View view = placeholder(activity, colour);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
