/*
 * An Android screen that shows a searchable list of id/label rows, lets the user pick one or
 * several of them, and hands the choice back to the activity that launched it. onCreate reads
 * three parameters from the saved state or from the launching intent. It may add a leading "no
 * value" row, then dispatches on the request code to one loader that fills the shared mLov list,
 * either through an asynchronous Api call or with fixed entries. Each loader shown ends in
 * afterApi, which stops the progress indicators and notifies the adapter. Taps are handled in
 * onClick, either returning one row at once or building up a multi-selection that a snackbar
 * action returns.
 */
package ru.dorvaro.appforemp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.LovRecyclerViewAdapter;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue;
import ru.dorvaro.appforemp.data.remote.model.ref.Address;
import ru.dorvaro.appforemp.data.remote.model.ref.Cnt;
import ru.dorvaro.appforemp.data.remote.model.ref.Employee;
import ru.dorvaro.appforemp.data.remote.model.ref.Entrance;
import ru.dorvaro.appforemp.data.remote.model.ref.Ess;
import ru.dorvaro.appforemp.data.remote.model.ref.Flat;
import ru.dorvaro.appforemp.data.remote.model.ref.Floor;
import ru.dorvaro.appforemp.data.remote.model.ref.JobType;
import ru.dorvaro.appforemp.data.remote.model.ref.MeterType;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestType;
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible;
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;
import ru.dorvaro.appforemp.data.remote.model.request.Tag;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.base.ActivityBase;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper;

public class ActivityLov extends ActivityBase implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Values of the "selectionType" intent extra, read on every tap in onClick; any other value,
	 * including the default 0, makes a tap do nothing.
	 */
	public static final int MULTIPLE_ITEM_SELECT = 1;
	public static final int ONE_ITEM_SELECT = 2;

	/**
	 * Request codes select the loader in getLovFromApi and are kept in requestCode across
	 * recreation; IS_ONLY_MY_CODE, CUSTOM_ORDER_CODE and CUSTOM_FILTER_CODE have no case there, so
	 * they load no rows.
	 */
	public static final int STATUS_REQUEST_CODE = 13;
	public static final int RESP_REQUEST_CODE = 14;
	public static final int EMP_REQUEST_CODE = 15;
	public static final int TAG_REQUEST_CODE = 16;
	public static final int R_TYPE_REQUEST_CODE = 17;
	public static final int TYPE_REQUEST_CODE = 18;
	public static final int ESS_REQUEST_CODE = 19;

	public static final int IS_ONLY_MY_CODE = 20;
	public static final int CUSTOM_ORDER_CODE = 21;
	public static final int CUSTOM_FILTER_CODE = 22;

	public static final int CNT_CODE = 10;
	public static final int ADDRESS_CODE = 11;
	public static final int FLAT_CODE = 12;

	public static final int STATUS_OI_CODE = 101;
	public static final int TYPE_OI_CODE = 102;
	public static final int SERVICES_OI_CODE = 103;

	public static final int ENTRANCE_CODE = 31;
	public static final int FLOOR_CODE = 32;

	public static final int METER_FLAT = 41;
	public static final int METER_TYPE = 42;



	View mProgressBar;
	private Snackbar mSnackBar;

	SwipeRefreshLayout mSwipeRefreshLayout;
	private LinearLayoutManager mLayoutManager;
	private RecyclerView mRecyclerView;
	private LovRecyclerViewAdapter mLovRecyclerViewAdapter;

	/**
	 * Rows on screen; this same list instance is given to the adapter in initViews, so loaders
	 * append to it and notify instead of replacing it, and adapter positions index straight into
	 * it.
	 */
	ArrayList<ListOfValue> mLov;

	private SearchView mSearchView;
	/**
	 * Label of the optional first row whose id is the empty string; an empty value means no such
	 * row is added.
	 */
	String nullDisplayValue;
	int requestCode;

	/**
	 * Colon-joined ids of the current selection as received, for example "3:7"; ids holds the
	 * split form and is shared with the adapter.
	 */
	String selectedIds;
	ArrayList<String> ids;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_refreshable_list);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		mLov = new ArrayList<>();
		ids = new ArrayList<>();

		// A fresh launch has no saved bundle, so the launching intent's extras supply the same
		// three keys that onSaveInstanceState writes on recreation.
		if (savedInstanceState == null) {
			savedInstanceState = getIntent().getExtras();
		}

		nullDisplayValue = savedInstanceState.getString("nullDisplayValue");
		selectedIds = savedInstanceState.getString("selectedIds");
		requestCode = savedInstanceState.getInt("requestCode", 0);

		// The null row goes in before any loader runs, so it is always at position 0, ahead of
		// loaded rows.
		if(nullDisplayValue.length() > 0)
			mLov.add(new ListOfValue("", nullDisplayValue));

		// Splitting "3:7" gives ids ["3", "7"]; a null or empty string leaves ids empty, meaning
		// nothing is preselected.
		if(selectedIds != null && !selectedIds.isEmpty()) {
			ids.addAll(Arrays.asList(selectedIds.split(":")));
		}

		// The views and the adapter must exist before loading, because fixed-list loaders call
		// afterApi synchronously and touch the progress bar, swipe layout and adapter.
		initViews();
		getLovFromApi(requestCode);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString("nullDisplayValue", nullDisplayValue);
		outState.putString("selectedIds", selectedIds);
		outState.putInt("requestCode", requestCode);
	}

	/**
	 * Expands the search view at once and clears its focus so the screen opens with the field
	 * shown but not focused. Collapsing it ends the activity without setting a result. Each text
	 * change is passed to the adapter's findText, followed by a redraw.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionbar_iconified_search, menu);
		mSearchView = (SearchView) menu.findItem(R.id.search).getActionView();
		menu.findItem(R.id.search).expandActionView();
		mSearchView.clearFocus();

		menu.findItem(R.id.search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return false;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				getSupportFragmentManager().popBackStack();
				finish();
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
				mLovRecyclerViewAdapter.findText(newText);
				mLovRecyclerViewAdapter.notifyDataSetChanged();
				return false;
			}
		});

		return true;
	}

	@Override
	public void onClick(View v) {
		// The adapter position of the tapped row indexes mLov directly, since the adapter was
		// built on that list.
		int  position = mRecyclerView.getChildAdapterPosition(v);
		int selectionType = getIntent().getIntExtra("selectionType", 0);

		switch (selectionType) {

			case MULTIPLE_ITEM_SELECT:
				// The id goes to the adapter, which holds the same ids list that the snackbar
				// later reads to build the result.
				mLovRecyclerViewAdapter.onItemSelect(mLov.get(position).getId());
				mLovRecyclerViewAdapter.notifyDataSetChanged();
				showSnackBar(position);
				break;

			case ONE_ITEM_SELECT:
				Intent resultIntent = new Intent();
				String id = mLov.get(position).getId();
				// The null row's empty id is returned as a null "selectedIds" extra, so callers
				// can tell "no value" from a real id.
				resultIntent.putExtra("selectedIds", id.isEmpty() ? null : id);
				resultIntent.putExtra("value", mLov.get(position).getValue());
				setResult(RESULT_OK, resultIntent);
				finish();
				break;
		}
	}

	private void initViews() {
		mProgressBar = findViewById(R.id.progress_bar);

		mRecyclerView = findViewById(R.id.recycler_view);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

		mLovRecyclerViewAdapter= new LovRecyclerViewAdapter(mLov, ids, this);
		mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setAdapter(mLovRecyclerViewAdapter);

		mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
		mSwipeRefreshLayout.setOnRefreshListener(this);
	}

	/**
	 * Runs exactly one loader for the given code; codes with no case leave mLov holding only the
	 * optional null row.
	 */
	private void getLovFromApi(int requestCode) {

		switch (requestCode) {

			case STATUS_REQUEST_CODE:
				getRequestStatusList();
				break;

			case RESP_REQUEST_CODE:
				getRequestRespList();
				break;

			case EMP_REQUEST_CODE:
				getRequestEmpList();
				break;

			case TAG_REQUEST_CODE:
				getRequestTagList();
				break;

			case CNT_CODE:
				getCntList();
				break;

			case ADDRESS_CODE:
				getAddressList();
				break;

			case FLAT_CODE:
				getFlatList();
				break;

			case R_TYPE_REQUEST_CODE:
				getReqTypeList();
				break;

			case TYPE_REQUEST_CODE:
				getTypeList();
				break;

			case ESS_REQUEST_CODE:
				getEssList();
				break;

			case STATUS_OI_CODE:
				getOiStatusList();
				break;

			case TYPE_OI_CODE:
				getOiTypeList();
				break;

			case SERVICES_OI_CODE:
				getOiServiceList();
				break;

			case ENTRANCE_CODE:
				getEntranceList();
				break;

			case FLOOR_CODE:
				getFloorList();
				break;

			case METER_FLAT:
				getMetersFlatList();
				break;

			case METER_TYPE:
				getMeterTypes();
				break;
		}
	}

	/**
	 * Sends the "typeIds" extra as given, or null when the intent lacks it; the returned numeric
	 * ids are turned into strings for ListOfValue.
	 */
	private void getEssList() {
		RequestSearch rs = new RequestSearch();
		rs.setTypeIds(getIntent().getStringExtra("typeIds"));

		Api.getInstance(getApplication()).getEssListOld(SharedPreferencesHelper.getBase64Token(this),  getIntent().getStringExtra("typeIds") != null ? getIntent().getStringExtra("typeIds") : null).enqueue(new RetrofitCallBackAdapter<List<Ess>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Ess>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Ess ess : response.body())
							mLov.add(new ListOfValue(ess.getEssId().toString(), ess.getEss()));
				}

				afterApi();
			}
		});
	}

	private void getTypeList() {
		Api.getInstance(getApplication()).getTypeListOld(SharedPreferencesHelper.getBase64Token(this)).enqueue(new RetrofitCallBackAdapter<List<JobType>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<JobType>> response) {

				// Rows are added only when the call finished well and the body is not null;
				// afterApi runs in every case, so the spinner stops even after a failure.
				if (finish.isOk()) {

					if (response.body() != null)
						for (JobType jt : response.body())
							mLov.add(new ListOfValue("" + jt.getTypeId(), jt.getType()));
				}

				afterApi();
			}
		});
	}

	private void getReqTypeList() {
		Api.getInstance(getApplication()).getRequestTypeListOld(SharedPreferencesHelper.getBase64Token(this)).enqueue(new RetrofitCallBackAdapter<List<RequestType>>(this) {

			@Override
			public void onResp(Finish finish, Response<List<RequestType>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (RequestType rt : response.body())
							mLov.add(new ListOfValue("" + rt.getRypeId(), rt.getRtype()));
				}

				afterApi();
			}
		});
	}

	private void getCntList() {
		Api.getInstance(getApplication()).getCntListOld(SharedPreferencesHelper.getBase64Token(this)).enqueue(new RetrofitCallBackAdapter<List<Cnt>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Cnt>> response) {

				// Unlike the other loaders, this one accepts the result when the finish code
				// equals 0 instead of asking isOk.
				if (finish.getCode() == 0) {

					if (response.body() != null)
						for (Cnt cnt : response.body())
							mLov.add(new ListOfValue("" + cnt.getCntId(), cnt.getCnt()));
				}

				afterApi();
			}
		});
	}

	private void getAddressList() {

		// A missing "cntId" extra reads as 0 and is sent as null, so for example launching without
		// the extra requests the unfiltered address list.
		int cntIdFromIntent = getIntent().getIntExtra("cntId", 0);
		Integer cntId = cntIdFromIntent != 0 ? cntIdFromIntent : null;

		Api.getInstance(getApplication()).getAddressListOld(SharedPreferencesHelper.getBase64Token(this), cntId).enqueue(new RetrofitCallBackAdapter<List<Address>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Address>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Address addr : response.body())
							mLov.add(new ListOfValue("" + addr.getHouseId(), addr.getAddress()));
				}

				afterApi();
			}
		});
	}

	private void getFlatList() {

		// houseId and floor treat 0 as absent and become null, while entrance is passed as its raw
		// string, which is null when missing.
		Integer houseId = getIntent().getIntExtra("houseId", 0) == 0 ? null : getIntent().getIntExtra("houseId", 0);
		String entrance = getIntent().getStringExtra("entrance");
		Integer floor = getIntent().getIntExtra("floor", 0) == 0 ? null : getIntent().getIntExtra("floor", 0);

		Api.getInstance(getApplication()).getFlatListOld(SharedPreferencesHelper.getBase64Token(this), houseId, entrance, floor).enqueue(new RetrofitCallBackAdapter<List<Flat>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Flat>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Flat flat : response.body())
							mLov.add(new ListOfValue(flat.getFlatId().toString(), flat.getFlat()));
				}

				afterApi();
			}
		});
	}

	private void getRequestStatusList() {

		// Both this and the responsible and tag loaders pass null for every filter argument, so
		// they take no input from the intent.
		Api.getInstance(getApplication()).getStatusListOld(SharedPreferencesHelper.getBase64Token(this), null).enqueue(new RetrofitCallBackAdapter<List<RequestStatus>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<RequestStatus>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (RequestStatus rr : response.body())
							mLov.add(new ListOfValue("" + rr.getStatusId() , rr.getStatus()));
				}

				afterApi();
			}
		});
	}

	private void getRequestRespList() {

		Api.getInstance(getApplication()).getRespListOld(SharedPreferencesHelper.getBase64Token(this), null, null).enqueue(new RetrofitCallBackAdapter<List<Responsible>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Responsible>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Responsible rr : response.body())
							mLov.add(new ListOfValue("" + rr.getRespId() , rr.getResp()));
				}

				afterApi();
			}
		});
	}

	private void getRequestEmpList() {

		int cntIdFromIntent = getIntent().getIntExtra("cntId", 0);
		Integer cntId = cntIdFromIntent != 0 ? cntIdFromIntent : null;

		Api.getInstance(getApplication()).getEmpListOld(SharedPreferencesHelper.getBase64Token(this), cntId).enqueue(new RetrofitCallBackAdapter<List<Employee>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Employee>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Employee emp : response.body())
							mLov.add(new ListOfValue("" + emp.getEmpId() , emp.getEmp()));
				}

				afterApi();
			}
		});
	}

	private void getRequestTagList() {

		Api.getInstance(getApplication()).getRequestTagListOld(SharedPreferencesHelper.getBase64Token(this), null, null).enqueue(new RetrofitCallBackAdapter<List<Tag>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Tag>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Tag tag : response.body()){
							// Each tag id is logged as it is added, and on failure the finish code
							// is logged before afterApi still runs.
							Log.v("ds24_", "" + tag.getTagId());
							mLov.add(new ListOfValue("" + tag.getTagId() , tag.getTitle()));
						}
				}
				else {
					Log.v("ds24_", "api err code: "+finish.getCode());
				}

				afterApi();
			}
		});
	}

	/**
	 * Fixed entries need no network call, so afterApi runs right away on the calling thread; the
	 * ids are single letters and the second field is the shown label.
	 */
	private void getOiStatusList() {
		mLov.add(new ListOfValue("А", "Активные"));
		mLov.add(new ListOfValue("З", "Архивные"));
		afterApi();
	}

	private void getOiTypeList() {
		mLov.add(new ListOfValue("О", "Отключение"));
		mLov.add(new ListOfValue("У", "Утечка"));
		mLov.add(new ListOfValue("Р", "Опрессовка"));
		mLov.add(new ListOfValue("П", "Подпор"));
		mLov.add(new ListOfValue("В", "Подвоз воды"));
		mLov.add(new ListOfValue("Д", "Прочее"));
		mLov.add(new ListOfValue("А", "Акция"));
		afterApi();
	}

	private void getOiServiceList() {
		mLov.add(new ListOfValue("Х", "Холодная вода"));
		mLov.add(new ListOfValue("Г", "Горячая вода"));
		mLov.add(new ListOfValue("К", "Канализация"));
		mLov.add(new ListOfValue("О", "Отопление"));
		mLov.add(new ListOfValue("Э", "Электроэнергия"));
		mLov.add(new ListOfValue("З", "Газ"));
		mLov.add(new ListOfValue("Л", "Лифт"));
		afterApi();
	}

	private void getEntranceList() {
		Integer houseId = getIntent().getIntExtra("houseId", 0) == 0 ? null : getIntent().getIntExtra("houseId", 0);
		Api.getInstance(getApplication()).getEntranceListOld(SharedPreferencesHelper.getBase64Token(this), houseId).enqueue(new RetrofitCallBackAdapter<List<Entrance>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Entrance>> response) {

				if (finish.isOk()) {

					// The entrance text serves as both the id and the label, so a returned
					// selectedIds is the entrance name itself.
					if (response.body() != null)
						for (Entrance entrance : response.body())
							mLov.add(new ListOfValue(entrance.entrance, entrance.entrance));
				}

				afterApi();
			}
		});
	}

	private void getFloorList() {
		Integer houseId = getIntent().getIntExtra("houseId", 0) == 0 ? null : getIntent().getIntExtra("houseId", 0);
		Api.getInstance(getApplication()).getFloorListOld(SharedPreferencesHelper.getBase64Token(this), houseId).enqueue(new RetrofitCallBackAdapter<List<Floor>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Floor>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Floor floor : response.body())
							mLov.add(new ListOfValue(floor.floor.toString(), floor.floor.toString()));
				}

				afterApi();
			}
		});
	}

	/**
	 * Uses the same flat endpoint as getFlatList, filtered only by house, but returns the flat
	 * text as the id instead of the numeric flat id.
	 */
	private void getMetersFlatList() {

		Integer addressId = getIntent().getIntExtra("houseId", 0) == 0 ? null : getIntent().getIntExtra("houseId", 0);

		Api.getInstance(getApplication()).getFlatListOld(SharedPreferencesHelper.getBase64Token(this), addressId, null, null).enqueue(new RetrofitCallBackAdapter<List<Flat>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<Flat>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (Flat flat : response.body())
							mLov.add(new ListOfValue(flat.getFlat(), flat.getFlat()));
				}

				afterApi();
			}
		});
	}

	private void getMeterTypes() {

		Api.getInstance(getApplication()).getMeterTypesOld(SharedPreferencesHelper.getBase64Token(this)).enqueue(new RetrofitCallBackAdapter<List<MeterType>>(this) {
			@Override
			public void onResp(Finish finish, Response<List<MeterType>> response) {

				if (finish.isOk()) {

					if (response.body() != null)
						for (MeterType mt : response.body())
							mLov.add(new ListOfValue("" + mt.getTermId() , mt.getTerm()));
				}

				afterApi();
			}
		});
	}

	/**
	 * Recreated on every multi-select tap; its label shows the current count, for example
	 * "Выбрано: 2", or is empty when nothing is picked, and its action button returns the
	 * selection.
	 */
	private void showSnackBar(final int pos) {

		mSnackBar = SnackBarHelper.getSnackBar(mRecyclerView, ids.size() == 0 ? "" : "Выбрано: " + ids.size(), "Применить", Snackbar.LENGTH_INDEFINITE, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = -1;
				Intent returnIntent = new Intent();
				StringBuilder sb = new StringBuilder();

				// With two or more ids each one is followed by ':' and the trailing colon is cut
				// off, so ["3", "7"] becomes "3:7:" and then "3:7".
				if(ids.size() > 1) {
					for(String id : ids) {
						sb.append(id);
						sb.append(":");
					}
					sb.replace(sb.length()-1, sb.length(), "");
				}
				else if(ids.size() > 0) {
					// A single id is looked up in mLov to find its row so the row's label can be
					// returned in place of a count.
					sb.append(ids.get(0));
					for(int i = 0; i < mLov.size(); i++)
						if(mLov.get(i).getId().equals(sb.toString())) {
							position = i;
							break;
						}
				}

				// Zero picks return "Все" with null ids; one pick returns that row's text, found
				// by the loop above, or the count label when no current row has that id; several
				// return a count label such as "Выбрано: 3" with the ids joined by ':'.
				returnIntent.putExtra("value", ids.size() == 0 ? "Все" : ids.size() == 1 && position >= 0 ? mLov.get(position).getValue() : "Выбрано: " + ids.size());
				// An empty selection returns null ids; otherwise the joined string, which for a
				// single id is just that id.
				returnIntent.putExtra("selectedIds", ids.size() == 0 ? null : sb.toString());

				setResult(RESULT_OK,returnIntent);

				finish();
			}
		});

		mSnackBar.show();
	}

	/**
	 * Runs at the end of every loader; it stops both the progress bar and the pull-to-refresh
	 * spinner, then notifies the adapter of the list change and its search data of the new rows.
	 */
	private void afterApi() {
		mProgressBar.setVisibility(View.GONE);
		mSwipeRefreshLayout.setRefreshing(false);
		mLovRecyclerViewAdapter.notifyDataSetChanged();
		mLovRecyclerViewAdapter.notifySearchDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// The list is emptied and the adapter told before the null row is added again and the
		// loader re-run; ids is not cleared, so the current selection survives a refresh.
		mLov.clear();
		mLovRecyclerViewAdapter.notifySearchDataSetChanged();
		mLovRecyclerViewAdapter.notifyDataSetChanged();
		if(nullDisplayValue.length() > 0)
			mLov.add(new ListOfValue("", nullDisplayValue));
		getLovFromApi(requestCode);
	}

	class EssList {
		public String type_ids;
	}
}
