/*
 * Shows the editing screen for an alert search filter held in one OiSearch object, which is read
 * from saved state or from the launching intent and saved again before the activity is recreated.
 * Tapping a filter row opens ActivityLov for a result. The picked codes and labels are written
 * into the OiSearch and the rows are redrawn. The "active_alerts" row instead toggles a custom
 * filter that clears the list filters. Every change shows an indefinite snackbar whose action
 * returns the OiSearch to the caller with RESULT_OK and closes the screen.
 */
package ru.dorvaro.appforemp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue;
import ru.dorvaro.appforemp.data.remote.model.oi.OiSearch;
import ru.dorvaro.appforemp.utils.base.ActivityBase;
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper;
import ru.dorvaro.appforemp.utils.helper.YandexMetrics;

public class ActivityOiSearch extends ActivityBase implements View.OnClickListener {

    /**
     * Single source of filter state; every handler mutates it and bindViewData renders it.
     */
    OiSearch mSearch;
    Snackbar mSnackBar;
    View mActiveAlerts, mCnt, mAddress, mStatus, mType, mServices;
    TextView mCntValue, mAddressValue, mStatusValue, mTypeValue, mServicesValue;
    ImageView mActiveAlertsImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oi_search);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Поиск оповещений");


        if (savedInstanceState != null) {
            // Saved state takes priority so edits made before recreation are not replaced by the
            // caller's original filter.
            mSearch = savedInstanceState.getParcelable(OiSearch.class.toString());
        } else {
            // The launching intent must carry extras holding an OiSearch under this key, otherwise
            // getExtras() or the later mSearch calls fail with a NullPointerException.
            mSearch = getIntent().getExtras().getParcelable(OiSearch.class.toString());
        }

        initViews();
        bindViewData();

        // An indefinite snackbar does not survive recreation, so it is shown again to keep the
        // apply action reachable after a rotation.
        if (savedInstanceState != null) {
            showSnackBar();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads from, so the two must stay in step.
        outState.putParcelable(OiSearch.class.toString(), mSearch);
    }

    private void initViews() {
        mActiveAlerts = findViewById(R.id.active_alerts);
        mCnt = findViewById(R.id.cnt);
        mAddress = findViewById(R.id.address);
        mStatus = findViewById(R.id.status);
        mType = findViewById(R.id.type);
        mServices = findViewById(R.id.services);

        mCntValue = findViewById(R.id.cnt_value);
        mAddressValue = findViewById(R.id.address_value);
        mStatusValue = findViewById(R.id.status_value);
        mTypeValue = findViewById(R.id.type_value);
        mServicesValue = findViewById(R.id.services_value);

        mActiveAlertsImg = findViewById(R.id.active_alerts_img);

        mActiveAlerts.setOnClickListener(this);
        mCnt.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        mStatus.setOnClickListener(this);
        mType.setOnClickListener(this);
        mServices.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        YandexMetrics.INSTANCE.onOiFilterAppear();
    }

    @Override
    public void onClick(View v) {

        // The intent is built for every click but only started for the list rows; the
        // active_alerts row uses it for nothing.
        Intent intent = new Intent(this, ActivityLov.class);

        switch (v.getId()) {
            // Toggles a filter locally instead of opening a picker.
            case R.id.active_alerts:
                setCustomFilter("active_alerts");
                break;
            case R.id.cnt:
                // Each picker's request code is the same number passed into initLovParams, and
                // onActivityResult switches on that request code to know which field to fill.
                intent.putExtras(ListOfValue.initLovParams("Все", 10, 2, mSearch.getCntId()));
                startActivityForResult(intent, 10);
                break;
            case R.id.address:
                intent.putExtras(ListOfValue.initLovParams("Все", 11, 2, mSearch.getHouseId()));
                // The address picker also gets the selected counterparty id, which is null when
                // none is chosen.
                intent.putExtra("cntId", mSearch.getCntId());
                startActivityForResult(intent, 11);
                break;
            case R.id.status:
                intent.putExtras(ListOfValue.initLovParams("Все", 101, 2, mSearch.getStatus()));
                startActivityForResult(intent, 101);
                break;
            case R.id.type:
                intent.putExtras(ListOfValue.initLovParams("Все", 102, 1, mSearch.getType()));
                startActivityForResult(intent, 102);
                break;
            case R.id.services:
                intent.putExtras(ListOfValue.initLovParams("Все", 103, 1, mSearch.getServiceList()));
                startActivityForResult(intent, 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A chosen value drops the custom filter, because list filters and the custom filter
            // are not combined; a cancelled picker leaves it as it is.
            mSearch.setCustomFilter(null);
            // "selectedIds" holds the codes and "value" holds the display text; either may be
            // null.
            String selectedCodes = data.getStringExtra("selectedIds");
            String selectedValue = data.getStringExtra("value");
            switch (requestCode) {
                case 10:
                    // The id is expected to be a single integer string, for example "42" becomes
                    // 42; null clears it; a non-numeric string makes parseInt throw
                    // NumberFormatException.
                    mSearch.setCntId(selectedCodes != null ? Integer.parseInt(selectedCodes) : null);
                    mSearch.setCnt(selectedValue);
                    break;
                case 11:
                    mSearch.setHouseId(selectedCodes != null ? Integer.parseInt(selectedCodes) : null);
                    mSearch.setHouse(selectedValue);
                    break;
                case 101:
                    mSearch.setStatus(selectedCodes);
                    mSearch.setStatusStr(selectedValue);
                    break;
                case 102:
                    mSearch.setType(selectedCodes);
                    mSearch.setTypeStr(selectedValue);
                    break;
                case 103:
                    mSearch.setServiceList(selectedCodes);
                    mSearch.setServiceListStr(selectedValue);
                    break;
            }

            // Redraw first so the snackbar count matches what the rows now show.
            bindViewData();
            showSnackBar();
        }
        // Called for every result, including cancelled ones that skip the block above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindViewData() {
        // Only "active_alerts" gets a check mark; any other custom filter value leaves the icon as
        // it is.
        if (mSearch.getCustomFilter() != null) {
            if (mSearch.getCustomFilter().equals("active_alerts"))
                mActiveAlertsImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done_black_24dp));
        } else {
            clearCustomFilterViews();
        }

        // A null field means no restriction and is shown as the "all" string; for status, type and
        // services the code is tested but the label is shown.
        mCntValue.setText(mSearch.getCnt() == null ? getString(R.string.search_all) : mSearch.getCnt());
        mAddressValue.setText(mSearch.getHouse() == null ? getString(R.string.search_all) : mSearch.getHouse());
        mStatusValue.setText(mSearch.getStatus() == null ? getString(R.string.search_all) : mSearch.getStatusStr());
        mTypeValue.setText(mSearch.getType() == null ? getString(R.string.search_all) : mSearch.getTypeStr());
        mServicesValue.setText(mSearch.getServiceList() == null ? getString(R.string.search_all) : mSearch.getServiceListStr());
    }

    private void showSnackBar() {
        // The message is empty when nothing is selected, otherwise "Выбрано: N" with N from
        // getPropertiesCount.
        mSnackBar = SnackBarHelper.getSnackBar(findViewById(R.id.activity_oi_search_layout),
                mSearch.getPropertiesCount() == 0 ? "" : "Выбрано: " + mSearch.getPropertiesCount(),
                "Применить",
                Snackbar.LENGTH_INDEFINITE,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The whole edited filter goes back to the caller under the same
                        // class-name key used for input.
                        intent.putExtra(OiSearch.class.toString(), mSearch);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
        );
        mSnackBar.show();
    }

    private void clearCustomFilterViews() {
        // Passing null removes the check mark drawable.
        mActiveAlertsImg.setImageBitmap(null);
    }

    /**
     * Selecting a custom filter wipes all list filters first, mirroring onActivityResult, which
     * wipes the custom filter. Tapping the active one again turns it off; tapping a different one
     * replaces it.
     */
    private void setCustomFilter(String type) {
        clearCustomFilterViews();
        mSearch.clearProperties();

        if (mSearch.getCustomFilter() != null) {
            if (mSearch.getCustomFilter().equals(type)) {
                mSearch.setCustomFilter(null);
            } else {
                mSearch.setCustomFilter(type);
            }
        } else {
            mSearch.setCustomFilter(type);
        }

        bindViewData();
        showSnackBar();
    }

}
