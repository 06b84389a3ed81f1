/*
 * Loads the user's push notification settings from the server into a list with one header row and
 * shows them in a RecyclerView. Tapping a row flips that setting and raises a "save" snackbar.
 * Saving joins the values of all enabled settings into one string, sends it as the profile's push
 * config, and closes the screen once the server accepts it. Failed requests only show a short
 * error toast.
 */
package ru.dorvaro.appforemp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.ProfileSettingsRVAdapter;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse;
import ru.dorvaro.appforemp.data.remote.model.profile.Profile;
import ru.dorvaro.appforemp.data.remote.model.profile.Settings;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.ListItemInterface;
import ru.dorvaro.appforemp.utils.base.ActivityBase;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper;

public class ActivityProfileSettings extends ActivityBase implements View.OnClickListener {

    String TAG = "ds24_ActivityProfile";

    ProfileSettingsRVAdapter mAdapter;
    LinearLayoutManager mManager;
    RecyclerView mRecyclerView;
    View mProgressBar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Snackbar mSnackBar;
    /**
     * Shared by the adapter and this activity, so changes here need notifyItemChanged or
     * notifyDataSetChanged to show.
     */
    List<ListItemInterface.TypedItem> settingsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_refreshable_list);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(getString(R.string.title_profile_settings));


        initDefaults();
        initView();

        apiGetSettings();
    }


    /**
     * default values
     */
    private void initDefaults() {
        settingsList = new ArrayList<ListItemInterface.TypedItem>();
        // The activity is passed as the click listener, so row taps land in onClick below.
        mAdapter = new ProfileSettingsRVAdapter(this, settingsList, this);
    }

    /**
     * all views init
     */
    private void initView() {
        mProgressBar = findViewById(R.id.progress_bar);

        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh is switched off; the list is loaded only once, in onCreate.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setActivated(false);

        mManager = new LinearLayoutManager(this);
        mRecyclerView = findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }


    /**
     * push settings
     */
    private void apiGetSettings() {
        Api.getInstance(getApplication()).getProfilePushSettingsOld(SharedPreferencesHelper.getBase64Token(this))
                .enqueue(new RetrofitCallBackAdapter<List<Settings.PushSetting>>(this) {
                    @Override
                    public void onResp(Finish finishCode, Response<List<Settings.PushSetting>> response) {
                        // The progress bar is hidden on both success and failure.
                        mProgressBar.setVisibility(View.GONE);
                        if (finishCode.isOk() && response.body() != null) {
                            // The header is inserted ahead of the server items, so adapter
                            // positions map directly onto settingsList indices.
                            settingsList.add(new Settings.HeaderSetting("Настройки уведомлений"));
                            settingsList.addAll(response.body());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showErrorToast(getString(R.string.server_error));
                        }
                    }
                });
    }

    private void apiSaveSettings() {
        if (settingsList != null) {
            String pushSettings = "";
            for (ListItemInterface.TypedItem item : settingsList) {
                // Only items reporting type 1 are treated as PushSetting and cast; other rows,
                // such as the header, are skipped.
                if (item.getType() == 1) {
                    Settings.PushSetting setting = (Settings.PushSetting) item;
                    if (setting.getIsSet() == 1) {
                        pushSettings += setting.getValue() + ":";
                    }
                }
            }


            // Drops the trailing colon, for example enabled values "a" and "b" build "a:b:" and
            // end as "a:b".
            if (pushSettings.length() > 0) {
                pushSettings = pushSettings.substring(0, pushSettings.length() - 1);
            } else {
                // With no setting enabled, the literal text "null" is sent rather than an empty
                // string.
                pushSettings = "null";
            }

            Profile profile = new Profile();
            profile.setPushConfig(pushSettings);

            Api.getInstance(getApplication()).updateProfileOld(SharedPreferencesHelper.getBase64Token(this), profile)
                    .enqueue(new RetrofitCallBackAdapter<UpdateResponse>(this) {
                        @Override
                        public void onResp(Finish finishCode, Response<UpdateResponse> response) {
                            if (finishCode.isOk() && response.isSuccessful()) {
                                // The screen closes only after a successful save; on failure it
                                // stays open with the changes still shown.
                                finish();
                            } else {
                                showErrorToast(getString(R.string.server_error));
                            }
                        }
                    });


        }
    }

    @Override
    public void onClick(View view) {
        // The clicked view's adapter position is used directly as the settingsList index, which
        // relies on both lists holding the same items.
        int pos = mRecyclerView.getChildAdapterPosition(view);
        // The cast assumes the tapped row is a push setting and not the header.
        Settings.PushSetting setting = (Settings.PushSetting) settingsList.get(pos);
        setting.switchSet();

        mAdapter.notifyItemChanged(pos);
        showSnackBar();
    }

    private void showSnackBar() {

        // A new snackbar is built on each toggle; its action saves the whole current list, not
        // just the last change.
        mSnackBar = SnackBarHelper.getSnackBar(findViewById(R.id.recycler_view),
                "",
                "Сохранить настройки",
                Snackbar.LENGTH_INDEFINITE,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apiSaveSettings();
                    }
                }
        );

        mSnackBar.show();
    }


    private void showErrorToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

}
