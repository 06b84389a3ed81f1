/*
 * Feeds a RecyclerView list of menu rows topped by a profile header. getItemViewType sends
 * position 0 to the profile layout and every other position to the menu layout. onCreateViewHolder
 * inflates the matching holder and onBindViewHolder fills it. Menu rows share the click listener
 * passed in by the caller. The header's logout and settings views share the internal
 * profileClickListener. The constructor's context is used to read the user name, load the menu
 * icons and start the settings screen.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.App;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.activities.ActivityProfileSettings;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.profile.Profile;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.ui.additional.Additional;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

@Deprecated
public class AdditionalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder, so the two values must stay distinct.
     */
    private static final int PROFILE_VH = 0;
    private static final int NORMAL_VH  = 1;

    private Context context;
    /**
     * Holds the caller's list itself. Its size is the full item count, and that count includes the
     * header slot at position 0.
     */
    private List<Additional.MenuItem> menuList;
    private View.OnClickListener onMenuClickListener;

    public AdditionalRecyclerViewAdapter(Context context,
                                         List<Additional.MenuItem> menuList,
                                         View.OnClickListener onMenuClickListener) {
        this.context = context;
        this.menuList = menuList;
        this.onMenuClickListener = onMenuClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case PROFILE_VH:
                return new ProfileViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_add_profile_list, parent, false));
            case NORMAL_VH:
                return new NormalViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_add_list, parent, false));
            default:
                // Not reached with the current getItemViewType, which only yields the two codes
                // above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder == null) {
            return;
        }

        switch (holder.getItemViewType()) {
            case PROFILE_VH:
                ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
                profileViewHolder.userName.setText(Profile.getUserName(context));
                profileViewHolder.logout.setOnClickListener(profileClickListener);
                profileViewHolder.profileSettings.setOnClickListener(profileClickListener);
                break;
            case NORMAL_VH:
                NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
                // Every menu row gets the same caller listener, so that listener has to tell rows
                // apart from the clicked view itself.
                normalViewHolder.itemView.setOnClickListener(onMenuClickListener);
                // Menu rows index menuList by adapter position directly, so position 3 shows
                // menuList.get(3). Entry 0 sits under the header and is not drawn as a menu row.
                normalViewHolder.value.setText(menuList.get(position).title);
                normalViewHolder.img.setImageDrawable(ContextCompat.getDrawable(context, menuList.get(position).drawableId));
        }
    }

    @Override
    public int getItemCount() {
        // No extra slot is added for the header. A list of 5 entries gives 5 rows: the header plus
        // entries 1 to 4.
        return menuList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? PROFILE_VH : NORMAL_VH;
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public View     logout;
        public View     profileSettings;

        public ProfileViewHolder (View v) {
            super(v);

            this.userName = v.findViewById(R.id.user_name);
            this.logout = v.findViewById(R.id.logout);
            this.profileSettings = v.findViewById(R.id.profile_settings);
        }

    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView  value;

        public NormalViewHolder(View v) {
            super(v);

            this.img = v.findViewById(R.id.additional_img);
            this.value = v.findViewById(R.id.additional_value);
        }

    }

    /**
     * One listener serves both header buttons and branches on the clicked view's id.
     */
    private View.OnClickListener profileClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent       intent;

            switch (v.getId()) {
                case R.id.logout:

                    // Logout overwrites the stored auth_token with an empty string. It then
                    // requests the profile using the Base64 token read after that write. The empty
                    // onResp means the response changes nothing on screen.
                    SharedPreferencesHelper.putString(context, "auth_token", "");
                    Api.getInstance((App) v.getContext().getApplicationContext())
                            .getProfileOld(SharedPreferencesHelper.getBase64Token(context))
                            .enqueue(new RetrofitCallBackAdapter<Profile>(context) {
                                @Override
                                public void onResp(RetrofitCallBackAdapter.Finish isSuccessful, Response<Profile> response) {

                                }
                            });
                    break;
                case R.id.profile_settings:
                    // Opens the profile settings screen from the adapter's context.
                    intent = new Intent(context, ActivityProfileSettings.class);
                    context.startActivity(intent);
                    break;
            }
        }
    };

}
