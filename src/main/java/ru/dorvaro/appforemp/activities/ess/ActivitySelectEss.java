/*
 * Shows a searchable, pull-to-refresh list of items loaded from the server for one house, and
 * hands the tapped item back to the calling screen. Callers build the launch Intent with of().
 * onCreate reads those extras or the restored state, sets up the list through initViews and then
 * starts the load. Loaded items collect in mLov, which the adapter shares. afterApi then updates
 * the adapter, scrolls to the preselected item and applies any initial search text once.
 */
package ru.dorvaro.appforemp.activities.ess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.EssAdapter;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.ref.Ess;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.base.ActivityBase;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class ActivitySelectEss extends ActivityBase implements View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

  /**
   * Keys for launch extras and saved state; SELECTED_ESS_ID and TYPE_ID are also used in the
   * result Intent that the caller reads.
   */
  public static final String SELECTED_ESS_ID = "selectedId";
  public static final String REQUEST_CODE = "requestCode";
  public static final String HOUSE_ID = "houseId";
  public static final String TYPE_ID = "typeId";
  public static final String TEXT_TO_FIND = "textToFind";
  /**
   * Request code that lets a row tap return a result; callers pass the same value to
   * startActivityForResult.
   */
  public static final int ADD_REQUEST_SELECT_ESS = 18;

  /**
   * -1 means nothing is preselected; onClick overwrites it with the tapped item's id just before
   * returning.
   */
  private int selectedId;
  private int requestCode;
  private int selectedHouse;
  /**
   * Applied once after the first load and then set to null, so later refreshes do not apply it
   * again.
   */
  private String textToFind;

  /**
   * Passed by reference to the adapter and filled in place, never replaced, so the adapter sees
   * every change after a notify call.
   */
  private ArrayList<Ess> mLov;

  private RecyclerView mRecyclerView;
  private SearchView mSearchView;
  private EssAdapter adapter;
  private LinearLayoutManager mLayoutManager;
  private View mProgressBar;
  private SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * An empty textToFind leaves the search field untouched after loading; TYPE_ID is never sent
   * here and only appears in the result.
   */
  public static Intent of(
      Context context,
      int houseId,
      int selectedId,
      int requestCode,
      String textToFind
  ) {
    Intent intent = new Intent(context, ActivitySelectEss.class);
    intent.putExtra(SELECTED_ESS_ID, selectedId);
    intent.putExtra(REQUEST_CODE, requestCode);
    intent.putExtra(HOUSE_ID, houseId);
    intent.putExtra(TEXT_TO_FIND, textToFind);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_refreshable_list);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    mLov = new ArrayList<>();

    // On first launch the Intent extras serve as the state. onSaveInstanceState stores only the id
    // and the request code, so after recreation selectedHouse reads 0 and textToFind reads null.
    if (savedInstanceState == null) {
      savedInstanceState = getIntent().getExtras();
    }
    selectedId = savedInstanceState.getInt(SELECTED_ESS_ID, -1);
    requestCode = savedInstanceState.getInt(REQUEST_CODE);
    selectedHouse = savedInstanceState.getInt(HOUSE_ID);
    textToFind = savedInstanceState.getString(TEXT_TO_FIND);

    // initViews must run first because the load callback uses the adapter, the progress bar and
    // the refresh layout.
    initViews();
    getRequestEssList();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(SELECTED_ESS_ID, selectedId);
    outState.putInt(REQUEST_CODE, requestCode);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.actionbar_iconified_search, menu);
    mSearchView = (SearchView) menu.findItem(R.id.search).getActionView();

    //Show the search field expanded from the start
    menu.findItem(R.id.search).expandActionView();
    // Expanding the item gives the view focus; clearing it keeps the field from taking input
    // straight away.
    mSearchView.clearFocus();

    //Collapsing the search field closes the screen
    menu.findItem(R.id.search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        getSupportFragmentManager().popBackStack();
        finish();
        // Returning false tells the menu not to collapse the item, since the screen is already
        // closing.
        return false;
      }

      @Override
      public boolean onMenuItemActionExpand(MenuItem item) {
        return false;
      }
    });

    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        return false;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Filtering runs on every keystroke; pressing submit adds nothing beyond this.
        adapter.findText(newText);
        adapter.notifyDataSetChanged();
        return false;
      }
    });
    return true;
  }

  @Override
  public void onClick(View childView) {
    // Taps do nothing unless the screen was launched with ADD_REQUEST_SELECT_ESS. The row's
    // adapter position is used directly as the index into mLov.
    if (requestCode == ADD_REQUEST_SELECT_ESS) {
      int position = mRecyclerView.getChildAdapterPosition(childView);
      Intent intent = new Intent();
      selectedId = mLov.get(position).getEssId();
      intent.putExtra(SELECTED_ESS_ID, selectedId);
      intent.putExtra(TYPE_ID, mLov.get(position).getTypeId());
      // The caller reads the display text under the plain "value" key.
      intent.putExtra("value", mLov.get(position).getEss());
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  private void initViews() {
    mProgressBar = findViewById(R.id.progress_bar);
    mRecyclerView = findViewById(R.id.recycler_view);
    // 1 is the vertical orientation, which draws a divider between rows.
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    adapter = new EssAdapter(mLov, selectedId, this);
    mLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(adapter);

    mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  private void getRequestEssList() {
    // The house id is always read from the launch Intent, never from saved state. If it is 0, no
    // call is sent and the spinners are not stopped.
    int houseId = getIntent().getIntExtra(HOUSE_ID, 0);
    if (houseId != 0) {
      Call<List<Ess>> callEssList = Api.getInstance(getApplication())
          .getEssListSearchOld(SharedPreferencesHelper.getBase64Token(this), houseId, null
          );

      callEssList.enqueue(new RetrofitCallBackAdapter<List<Ess>>(this) {
        @Override
        public void onResp(Finish finishCode, Response<List<Ess>> response) {
          if (finishCode.isOk() && response.body() != null) {
            // Items are appended, so onRefresh has to clear mLov first or every item would appear
            // twice.
            for (Ess item : response.body()) {
              mLov.add(item);
            }
          }
          // Runs on failure as well, so the progress bar and the refresh spinner always stop once
          // a response arrives.
          afterApi();
        }
      });
    }
  }

  private void afterApi() {
    mProgressBar.setVisibility(View.GONE);
    mSwipeRefreshLayout.setRefreshing(false);
    adapter.notifyDataSetChanged();
    adapter.notifySearchDataSetChanged();

    // Every item is checked, so if several share the id the scroll ends on the last match.
    if (selectedId != -1) {
      for (int i = 0; i < mLov.size(); i++) {
        if (selectedId == mLov.get(i).getEssId()) {
          mRecyclerView.scrollToPosition(i);
        }
      }
    }
    if (!TextUtils.isEmpty(textToFind)) {
      // Setting the query fires onQueryTextChange, which filters the adapter just as typing would.
      mSearchView.setQuery(textToFind, true);
      textToFind = null;
    }
  }

  @Override
  public void onRefresh() {
    // The list is emptied and the adapter notified before reloading, so the rows from the last
    // load vanish at once.
    mLov.clear();
    adapter.notifySearchDataSetChanged();
    adapter.notifyDataSetChanged();
    getRequestEssList();
  }
}
