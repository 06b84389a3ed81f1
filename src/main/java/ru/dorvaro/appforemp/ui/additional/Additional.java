/*
 * Shows a fixed, non-refreshable list of extra menu entries led by a profile row, and forwards
 * taps to a registered listener as menu ids. onCreate builds the list and adapter once and retains
 * the instance, so onCreateView only inflates the layout, disables swipe refresh, hides the
 * progress bar and attaches the existing adapter. The click listener maps a tapped child view to
 * its adapter position and from there to the list entry, so list order and adapter order must
 * match. Resuming redraws the profile row at position 0.
 */
package ru.dorvaro.appforemp.ui.additional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.AdditionalRecyclerViewAdapter;
import ru.dorvaro.appforemp.ui.BaseFragment;

@Deprecated
public class  Additional extends BaseFragment {

    /**
     * Ids passed to the listener; rows appear in list order (chat, then meters), regardless of
     * these values.
     */
    public static final int MENU_ITEM_METERS = 1;
    public static final int MENU_ITEM_CHAT = 2;

    public static class MenuItem {
        public String title;
        public int itemId;
        public int drawableId;

        public MenuItem(String title, int itemId, int drawableId) {
            this.title = title;
            this.itemId = itemId;
            this.drawableId = drawableId;
        }
    }

    List<MenuItem> mMenuList;

    View.OnClickListener additionalMenuClickListener;
    AdditionalRecyclerViewAdapter mAdapter;
    RecyclerView mRecyclerView;
    LinearLayoutManager mManager;
    View mProgressBar;
    SwipeRefreshLayout mSwipeRefreshLayout;

    public interface OnAdditionalMenuSelectListener {
        void onSelectAdditionalMenu(int resId);
    }

    /**
     * Optional; taps are dropped while it is unset.
     */
    Additional.OnAdditionalMenuSelectListener mOnAdditionalMenuSelectListener;

    public void setOnAdditionalMenuSelectListener(Additional.OnAdditionalMenuSelectListener listener) {
        mOnAdditionalMenuSelectListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the list and adapter built below, across configuration
        // changes, so onCreate does not rebuild them.
        setRetainInstance(true);

        mMenuList = new ArrayList<>();
        mMenuList.add(null); // Profile view holder

        mMenuList.add(new MenuItem(getString(R.string.title_chat), MENU_ITEM_CHAT, R.drawable.ic_supervisor_account_black_24dp));
        mMenuList.add(new MenuItem(getString(R.string.title_meters), MENU_ITEM_METERS, R.drawable.ic_av_timer_black_24dp));

        additionalMenuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAdditionalMenuSelectListener != null) {
                    // Tapping the second row gives position 1, the chat entry, so MENU_ITEM_CHAT
                    // (2) is reported.
                    mOnAdditionalMenuSelectListener.onSelectAdditionalMenu(mMenuList.get(mRecyclerView.getChildAdapterPosition(v)).itemId);
                }
            }
        };

        mAdapter = new AdditionalRecyclerViewAdapter(getContext(), mMenuList, additionalMenuClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_refreshable_list, container, false);

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        // The list is static, so pull-to-refresh is turned off and the progress indicator is
        // hidden.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setActivated(false);

        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.GONE);

        mRecyclerView = view.findViewById(R.id.recycler_view);

        mManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onResume() {
        refreshProfile();
        super.onResume();
    }

    public void refreshProfile() {
        // Null only before onCreate has run; updates just position 0, the profile row, leaving the
        // menu rows untouched.
        if (mAdapter != null)
            mAdapter.notifyItemChanged(0);
    }

}
