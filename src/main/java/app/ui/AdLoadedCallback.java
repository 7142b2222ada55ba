/*
 * Bundles three callbacks that each cast the single target to their own type. One places a loaded
 * native ad into ConnectFragment, one caches a decrypted HTTP response in preferences under a key,
 * and one copies a Task's outcome into a TaskCompletionSource. Only the first two catch
 * exceptions, so a target of the wrong type makes the third throw.
 */
package app.ui;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.model.HttpResult;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.callbacks.TaskRunnable;
import app.net.HttpResultStringType;
import app.prefs.PrefsHelper;

@SuppressWarnings ("all")
public final class AdLoadedCallback implements NativeAd.OnNativeAdLoadedListener, Response.Listener, Continuation
{
    public final Object target;

    public AdLoadedCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        ConnectFragment fragment = (ConnectFragment) target;
        try {
            Activity activity = MainActivity.instance;
            // The ad view is inflated through MainActivity.instance, so the ad is placed only
            // while that activity is alive and not being recreated.
            boolean activityAlive = activity != null && !activity.isDestroyed() && !activity.isChangingConfigurations() && !activity.isFinishing();
            if (!activityAlive)
            {
                // The new ad is never shown, so it is released; the fragment keeps the one it
                // holds, which its onDestroy releases.
                nativeAd.destroy();
                fragment.adLoadSkipped = true;
            }
            else
            {
                // Destroying the held ad before storing the new one keeps a single live ad per
                // fragment; the frame is then emptied so only the new view shows.
                NativeAd previousAd = fragment.nativeAd;
                if (previousAd != null)
                {
                    previousAd.destroy();
                }
                fragment.uiHandler.post(new TaskRunnable(4, fragment, nativeAd));
                fragment.nativeAd = nativeAd;
                NativeAdView adView = (NativeAdView) MainActivity.instance.getLayoutInflater().inflate(R.layout.normal_native_layout, null);
                fragment.populateNativeAdView(nativeAd, adView);
                fragment.binding.nativeFrame.removeAllViews();
                fragment.binding.nativeFrame.addView(adView);
            }
        }catch(Exception e)
        {
            e.printStackTrace ();
        }
    }

    @Override
    public void onResponse(Object response)
    {
        // Here the target is the URL the request was made to, and it is also the preferences key
        // the result's data is stored under.
        String url = (String) target;
        String encryptedResponse = (String) response;

        try {
            byte[] encryptionHeader = ParamEncryptUtil.decode(encryptedResponse);
            String decryptedResponse = ParamEncryptUtil.getDecryptString(encryptionHeader);
            // A null or empty decryption, a null parse result or null data stores nothing, so any
            // value already saved under the URL stays; errors are logged and swallowed.
            if(decryptedResponse != null && decryptedResponse.length() > 0) {
                HttpResult<String> result = JSON.parseObject(decryptedResponse, new HttpResultStringType());
                if (result != null && result.getData() != null)
                {
                    PrefsHelper.putString(url, result.getData());
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace ();
        }
    }

    @Override
    public Object then(Task task)
    {
        TaskCompletionSource source = (TaskCompletionSource) target;
        // A cancelled task carries no exception and leaves the source incomplete; an already
        // completed source ignores both calls.
        if (task.isSuccessful())
        {
            source.trySetResult(task.getResult());
        }
        else if (task.getException() != null)
        {
            source.trySetException(task.getException());
        }
        return null;
    }
}
