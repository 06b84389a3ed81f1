/*
 * Base activity that, on each creation, fetches the device's Firebase instance-ID push token. It
 * saves the token in shared preferences only when it differs from the stored one, and in that case
 * posts it to the API server inside a profile update. If that call fails, the stored token is
 * reset to empty so a later creation sees a difference and sends it again. Pressing the toolbar
 * home button closes the activity.
 */
package ru.dorvaro.appforemp.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import retrofit2.Response;

import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse;
import ru.dorvaro.appforemp.data.remote.model.profile.Profile;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class ActivityBase extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in every subclass's onCreate, including re-creation after rotation. The change
        // check in replacePreference keeps these repeats from re-sending an unchanged token.
        checkFcmToken(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the action-bar up arrow. Finishing closes this screen, and the call
        // still falls through to the superclass, whose result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void checkFcmToken(final Context ctx) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.v("ds24_", "getInstanceId token failed", task.getException());
                            return;
                        }

                        String token = task.getResult().getToken();
                        Log.v("ds24_", token);
                        if (token.length() > 0) {
                            // replacePreference writes and returns true only for a new or changed
                            // token, so the server is contacted only then.
                            if (replacePreference(ctx, SharedPreferencesHelper.KEY_GOOGLE_PUSH_TOKEN, token))
                                sendFcmTokenToApiServer(ctx, token);
                        }
                    }
                });
    }

    private void sendFcmTokenToApiServer(final Context ctx, String token) {
        Log.v("ds24_", "send fcm token to api server");
        Profile profile = new Profile();
        profile.setFcmToken(token);
        Api.getInstance(getApplication())
                .updateProfileOld(SharedPreferencesHelper.getBase64Token(ctx), profile)
                .enqueue(new RetrofitCallBackAdapter<UpdateResponse>(ctx) {
                    @Override
                    public void onResp(Finish finishCode, Response<UpdateResponse> response) {
                        if (finishCode.isOk() && response.isSuccessful()) {
                            Log.v("ds24_", "finishCode ok, commit save fcm token");
                        } else {
                            Log.v("ds24_", "finishCode not ok, rollback save fcm token");
                            // Writing empty makes the next check see a difference, so sending is
                            // retried on the next activity creation.
                            replacePreference(ctx, SharedPreferencesHelper.KEY_GOOGLE_PUSH_TOKEN, "");
                        }
                    }
                });
    }

    /**
     * getString yields an empty string for a missing key, so a first non-empty token always counts
     * as changed. The result tells whether a write happened.
     */
    private boolean replacePreference(Context ctx, String key, String value) {
        if (!SharedPreferencesHelper.getString(ctx, key).equals(value)) {
            SharedPreferencesHelper.putString(ctx, key, value);
            return true;
        }
        return false;
    }
}
