/*
 * Shows a paged, pull-to-refresh list of meters fetched from the remote API, grouped under address
 * header rows, and lets the user edit a meter in a dialog. Every load goes through getMeterList
 * with a load type: 0 for a first or new search, 1 for a swipe refresh, and 2 for the next page
 * when scrolling. Only type 2 appends; the other types clear the list first. The same
 * SearchPagination object is attached to every MeterSearch the fragment holds, and each load marks
 * it started and then stopped. The filter is edited in ActivityMeterSearch, which returns a new
 * MeterSearch through onActivityResult, and whether that filter has any properties set decides the
 * tint of the toolbar search icon.
 */
package ru.dorvaro.appforemp.ui.meter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.activities.ActivityMeterSearch;
import ru.dorvaro.appforemp.adapters.MetersRecyclerViewAdapter;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.meter.Meter;
import ru.dorvaro.appforemp.data.remote.model.meter.MeterHeader;
import ru.dorvaro.appforemp.data.remote.model.meter.MeterSearch;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.ui.dialogs.MeterInput;
import ru.dorvaro.appforemp.utils.ListItemInterface;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;
import ru.dorvaro.appforemp.utils.searcher.SearchPagination;

/**
 * This one instance is the row click listener handed to the adapter, the swipe layout's refresh
 * listener and the MeterInput dialog's submit listener.
 */
public class MeterList extends Fragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MeterInput.OnNumberSubmitListener {

    /**
     * Passed to startActivityForResult and checked in onActivityResult to recognise results coming
     * back from the search screen.
     */
    public static final int REQUEST_CODE_METER_SEARCH = 1;

    private RecyclerView mRecyclerView;
    private MetersRecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private View mProgressBar;
    private View mLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private MeterInput mMeterInput;
    /**
     * Adapter position of the row whose dialog is open; onSubmit writes the dialog's result back
     * to this position, so it must still point at the same item when the dialog returns.
     */
    int mOpenAdapterPos;

    private MeterSearch meterSearch;
    private SearchPagination searchPagination;
    private MenuItem menuSearchButton = null;

    /**
     * Flat list shown by the adapter, mixing MeterHeader rows and Meter rows; the adapter is built
     * on this same list object, so it is only ever mutated in place and never replaced.
     */
    private List<ListItemInterface.TypedItem> meterTypedList;
    /**
     * Used as a set of the addresses that already have a header in meterTypedList; every value
     * stored is null.
     */
    private HashMap<String, Void> groupedMeterList;

    /**
     * Stores the initial search in the arguments under MeterSearch.class.toString(), the same key
     * onCreate reads back.
     */
    public static MeterList newInstance(MeterSearch meterSearch) {
        MeterList fragment = new MeterList();
        Bundle args = new Bundle();
        args.putParcelable(MeterSearch.class.toString(), meterSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so the list, adapter and search
        // survive and onCreateView can skip reloading when the list is not empty.
        setRetainInstance(true);

        searchPagination = new SearchPagination();

        // Missing arguments and a missing search both fall back to an empty MeterSearch, so
        // meterSearch is non-null from here on.
        meterSearch = getArguments() != null ? getArguments().getParcelable(MeterSearch.class.toString()) : null;
        if (meterSearch == null) meterSearch = new MeterSearch();
        // Links the search to the shared paging state before any load builds a request from it.
        meterSearch.setSearchPagination(searchPagination);

        meterTypedList = new ArrayList<>();
        groupedMeterList = new HashMap<>();

        mAdapter = new MetersRecyclerViewAdapter(getContext(), this, meterTypedList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.fragment_refreshable_list, container, false);

        mLayoutManager = new LinearLayoutManager(getContext());

        mProgressBar = rootView.findViewById(R.id.progress_bar);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (searchPagination.isAvailable()) {
                    // Fires when fewer than 10 items remain past the last visible row: with 60
                    // items and row 52 visible, 60 < 62, so the next page is requested; with row
                    // 45 visible, 60 < 55 is false.
                    if (mAdapter.getItemCount() < mLayoutManager.findLastVisibleItemPosition() + 10) {
                        // load the next page
                        getMeterList(2);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // A retained instance that comes back with items already loaded only hides the progress
        // bar, while an empty list starts a first load.
        if (meterTypedList.size() == 0) {
            getMeterList(0);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * With a null search the current filter is kept, but the list is still reloaded from the first
     * page.
     */
    public void setSearchBehavior(MeterSearch meterSearch) {
        if (meterSearch != null) {
            this.meterSearch = meterSearch;
            this.meterSearch.setSearchPagination(searchPagination);
        }
        getMeterList(0);
    }

    @Override
    public void onRefresh() {
        getMeterList(1);
    }

    @Override
    public void onClick(View v) {
        // The position of the clicked row view selects the item passed to the dialog and is kept
        // so that onSubmit can use it.
        mOpenAdapterPos = mRecyclerView.getChildAdapterPosition(v);

        mMeterInput = MeterInput.newInstance((Meter) meterTypedList.get(mOpenAdapterPos));
        mMeterInput.show(requireActivity().getSupportFragmentManager(), MeterInput.class.toString());
        // Registering this fragment as the listener makes a submitted number arrive in onSubmit.
        mMeterInput.setOnNumberSubmitListener(this);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.actionbar_oi_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The search item is cached here because searchLight dereferences menuSearchButton, so the
        // icon can be tinted only after the menu has been prepared.
        menuSearchButton = menu.findItem(R.id.go_to_search_activity);
        searchLight(meterSearch);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // No item id is checked, so selecting any menu item opens the search screen with the
        // current filter.
        Intent intent = new Intent(getActivity(), ActivityMeterSearch.class);
        intent.putExtra(MeterSearch.class.toString(), meterSearch);
        startActivityForResult(intent, REQUEST_CODE_METER_SEARCH);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_METER_SEARCH) {
                // The filter is replaced only for an OK result to the search request; if the
                // returned extra is null, nothing is tinted or reloaded.
                meterSearch = data.getExtras().getParcelable(MeterSearch.class.toString());
                if (meterSearch != null) {
                    searchLight(meterSearch);
                    // setSearchBehavior attaches the shared pagination to the returned object and
                    // reloads with type 0.
                    setSearchBehavior(meterSearch);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void searchLight(MeterSearch meterSearch) {
        if (meterSearch == null) return;

        // An orange tint marks a filter with at least one property set; otherwise the default
        // colour is restored. MULTIPLY blends the colour into the icon.
        if (meterSearch.getPropertiesCount() != 0) {
            menuSearchButton.getIcon()
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.orangeLight), PorterDuff.Mode.MULTIPLY);
        } else {
            menuSearchButton.getIcon()
                    .setColorFilter(ContextCompat.getColor(requireContext(), R.color.defLight), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void onSubmit(Meter changedMeter) {
        ((Meter) meterTypedList.get(mOpenAdapterPos)).mergeWith(changedMeter);
        mAdapter.notifyItemChanged(mOpenAdapterPos);
    }

    private void getMeterList(int loadType) {
        // Marks the pagination as loading with the given type and notifies the search before
        // buildRequestMap is called for the request.
        searchPagination.startLoad(loadType);
        meterSearch.notifySearchPaginationChanged();

        // Sends the stored token from SharedPreferencesHelper together with the request map built
        // from the current filter and paging.
        Api.getInstance(requireActivity().getApplication())
                .getMeters(SharedPreferencesHelper.getBase64Token(getContext()), meterSearch.buildRequestMap())
                .enqueue(new RetrofitCallBackAdapter<List<Meter>>(getContext()) {
                    @Override
                    public void onResp(RetrofitCallBackAdapter.Finish finishCode, Response<List<Meter>> resp) {
                        // Both the progress bar and the refresh spinner are hidden on success and
                        // on failure alike.
                        mProgressBar.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (finishCode.isOk() && resp.body() != null) {

                            // Refresh and new-search loads clear both the list and the header set
                            // first, so headers are rebuilt from scratch; a next-page load keeps
                            // both.
                            if (loadType != 2) {
                                clearList();
                            }

                            mapMeterList(resp.body()); // grouping by address

                            // A page shorter than 50 items is taken as the last one, so paging is
                            // stopped with code 3 before the usual stopLoad(SearchPagination.STOP_LOADED) below.
                            if (resp.body().size() < SearchPagination.DEFAULT_COUNT) {
                                searchPagination.stopLoad(SearchPagination.STOP_LAST_PAGE);
                            }

                            mAdapter.notifyDataSetChanged();

                            searchPagination.stopLoad(SearchPagination.STOP_LOADED);
                        } else {
                            // On failure the list is left as it was, the pagination is stopped
                            // with STOP_FAILED, and the search is told that the paging changed.
                            searchPagination.stopLoad(SearchPagination.STOP_FAILED);
                            meterSearch.notifySearchPaginationChanged();
                        }
                    }
                });
    }

    /* Groups meters with the same address under a single header item */
    private void mapMeterList(List<Meter> newMeterList) {

        if (groupedMeterList == null) groupedMeterList = new HashMap<>();

        // A meter whose address already has a header is appended without a new one: [m1 at A, m2
        // at A, m3 at B] gives [header A, m1, m2, header B, m3]. Because the set survives
        // next-page loads, a meter at A on page two is appended at the end, after B's rows, with
        // no second A header.
        for (Meter meter : newMeterList) {
            if (groupedMeterList.containsKey(meter.getFullAddress())) {
                meterTypedList.add(meter);
            } else {
                groupedMeterList.put(meter.getFullAddress(), null);
                MeterHeader meterHeader = new MeterHeader(meter.getFullAddress());

                meterTypedList.add(meterHeader);
                meterTypedList.add(meter);
            }
        }
    }

    /**
     * Clearing both together keeps the set from holding addresses whose headers are gone.
     */
    private void clearList() {
        groupedMeterList.clear();
        meterTypedList.clear();
    }
}
