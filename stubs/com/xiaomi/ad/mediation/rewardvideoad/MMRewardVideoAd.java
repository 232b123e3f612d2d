// Stand-in for Xiaomi's ad mediation SDK: a loaded reward video, a placeholder over the activity played to its end.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shown, complete, reward and closed all fire before returning; in the SDK they follow the
     * video's real playback.
     */
    public void showAd(Activity activity) {
        View view = MMAdBase.cover(activity, Color.rgb(0, 120, 0));
        listener.onAdShown(this);
        listener.onAdVideoComplete(this);
        listener.onAdReward(this, new MMAdReward());
        ((ViewGroup) view.getParent()).removeView(view);
        listener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdError(MMRewardVideoAd ad, MMAdError error);
        void onAdVideoComplete(MMRewardVideoAd ad);
        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
        void onAdClicked(MMRewardVideoAd ad);
        void onAdClosed(MMRewardVideoAd ad);
        void onAdShown(MMRewardVideoAd ad);
        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
