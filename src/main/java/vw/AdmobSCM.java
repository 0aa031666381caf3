package vw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import app.core.BackgroundTask;

import banner.AdClickRunnable;
import banner.AdContainerView.AdViewHandle;
import banner.AdProvider;

import org.json.JSONObject;

/**
 * AdMob custom event banner that loads its ad through the app's own ad loader.
 */
public class AdmobSCM implements CustomEventBanner {

    /**
     * There is nothing to release, pause or resume here, so the lifecycle callbacks are left
     * empty.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * @param context : context used to create and load the ad
     * @param listener : receives the loaded banner view or the failure code
     * @param serverParameter : JSON configuration for the ad loader
     * @param adSize : requested banner size (not used)
     * @param mediationAdRequest : mediation request (not used)
     * @param bundle : custom event extras (not used)
     */
    @Override
    public void requestBannerAd(Context context, final CustomEventBannerListener listener, final String serverParameter, final AdSize adSize, final MediationAdRequest mediationAdRequest, final Bundle bundle) {
            // Any exception from parsing serverParameter as JSON or creating the loader is
            // reported as failure code 0, so the listener is always answered.
            try{
                final AdProvider loader= AdProvider.fromConfig(context, new JSONObject(serverParameter));
                BackgroundTask<Void,Void,AdViewHandle> task=new BackgroundTask<Void,Void,AdViewHandle>(){
                    @Override
                    public AdViewHandle doInBackground(Void... arg0) {
                        // The loader is given a 0 by 0 size, so the adSize AdMob requested is
                        // never passed on.
                        return loader.createView(context, new AdProvider.Dimensions(0,0), new AdClickRunnable(listener));
                    }

                    @Override
                    public void onPostExecute(AdViewHandle adResponse) {
                        // onPostExecute reports exactly one outcome: onAdLoaded only when both the
                        // response and its view are non-null, otherwise code 3, or code 0 if an
                        // exception is thrown.
                        try{
                            if( adResponse!=null ){
                                View view=adResponse.getView();
                                if( view!=null ){
                                    listener.onAdLoaded(view); return;
                                }
                            }
                            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                        }catch(Exception ex){ listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR); }
                    }
                };
                // The load runs on BackgroundTask.DEFAULT_EXECUTOR with a single null argument, and
                // doInBackground ignores that argument.
                task.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[]{null});
            }catch(Exception ex){ listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR); }
    }

}
