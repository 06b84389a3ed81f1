/*
 * Keeps one MeterSearch in mSearch for the screen's whole life. onCreate takes it from saved state
 * when there is one, else from the starting intent, and onSaveInstanceState writes it back under
 * the same key. Each of the four rows starts ActivityLov for a result with its own request code.
 * onActivityResult copies the chosen ids and label into mSearch, redraws the labels through
 * bindViewData and shows the apply snackbar again. Only that snackbar's action hands mSearch back
 * to the caller.
 */
package ru.dorvaro.appforemp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue;
import ru.dorvaro.appforemp.data.remote.model.meter.MeterSearch;
import ru.dorvaro.appforemp.utils.base.ActivityBase;
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper;

/**
 * Edits a copied MeterSearch filter (company, address, flat, meter types) and returns it to the
 * caller only when the "Применить" snackbar action is tapped; pressing back returns no result.
 */
public class ActivityMeterSearch extends ActivityBase implements View.OnClickListener {

    /**
     * The single filter state. onClick reads it to pass the current choice, onActivityResult
     * writes into it, and bindViewData and the snackbar read it.
     */
    MeterSearch mSearch;
    /**
     * Replaced by a new snackbar on every showSnackBar call.
     */
    Snackbar mSnackBar;
    /**
     * Clickable row containers. Each one opens the matching list in onClick.
     */
    View mCnt, mAddress, mFlat, mMeterType;
    /**
     * Text views that show the current choice of each row. bindViewData fills them.
     */
    TextView mCntValue, mAddressValue, mFlatValue, mMeterTypeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meter_search);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Поиск счётчиков");

        if (savedInstanceState != null) {
            // The key is MeterSearch.class.toString(). The same key stores state in
            // onSaveInstanceState and carries the result in the snackbar action.
            mSearch = savedInstanceState.getParcelable(MeterSearch.class.toString());
        } else {
            // On a fresh start the intent must carry extras with the MeterSearch under this key.
            // getExtras() is dereferenced directly.
            mSearch = getIntent().getExtras().getParcelable(MeterSearch.class.toString());
        }

        // initViews must run before bindViewData, which writes into the text views that initViews
        // looks up.
        initViews();
        bindViewData();

        // On recreation the apply snackbar is shown again at once. On a fresh start it first
        // appears after a successful selection returns.
        if (savedInstanceState != null) {
            showSnackBar();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selections made so far across recreation. onCreate reads this back instead of
        // the intent extra.
        outState.putParcelable(MeterSearch.class.toString(), mSearch);
    }

    private void initViews() {
        mCnt = findViewById(R.id.cnt);
        mAddress = findViewById(R.id.address);
        mFlat = findViewById(R.id.flat);
        mMeterType = findViewById(R.id.meter_type);

        mCntValue = findViewById(R.id.cnt_value);
        mAddressValue = findViewById(R.id.address_value);
        mFlatValue = findViewById(R.id.flat_value);
        mMeterTypeValue = findViewById(R.id.meter_type_value);

        // All four rows share this activity as their listener, and onClick tells them apart by
        // view id.
        mCnt.setOnClickListener(this);
        mAddress.setOnClickListener(this);
        mFlat.setOnClickListener(this);
        mMeterType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each field opens ActivityLov with its request code, which onActivityResult uses to
        // decide which fields receive the result.
        Intent intent = new Intent(this, ActivityLov.class);

        switch (v.getId()) {
            case R.id.cnt:
                // The company list is single-select and gets the current company id along with its
                // request code.
                intent.putExtras(ListOfValue.initLovParams("Все", ActivityLov.CNT_CODE, ActivityLov.ONE_ITEM_SELECT, mSearch.getCntId()));
                startActivityForResult(intent, ActivityLov.CNT_CODE);
                break;
            case R.id.address:
                intent.putExtras(ListOfValue.initLovParams("Все", ActivityLov.ADDRESS_CODE, ActivityLov.ONE_ITEM_SELECT, mSearch.getHouseId()));
                // The address list also receives the chosen company id under the key cntId.
                intent.putExtra("cntId", mSearch.getCntId());
                startActivityForResult(intent, ActivityLov.ADDRESS_CODE);
                break;
            case R.id.flat:
                // The flats of the chosen house; their numbers serve as ids.
                intent.putExtras(ListOfValue.initLovParams("Все", ActivityLov.METER_FLAT, ActivityLov.ONE_ITEM_SELECT, mSearch.getFlat()));
                // The flat list receives the chosen house id under the key houseId.
                intent.putExtra("houseId", mSearch.getHouseId());
                startActivityForResult(intent, ActivityLov.METER_FLAT);
                break;
            case R.id.meter_type:
                // Meter types allow several picks, so the current term ids travel together with
                // the multiple-select mode.
                intent.putExtras(ListOfValue.initLovParams("Все", ActivityLov.METER_TYPE, ActivityLov.MULTIPLE_ITEM_SELECT, mSearch.getTermIds()));
                startActivityForResult(intent, ActivityLov.METER_TYPE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled list leaves mSearch, the labels and the snackbar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String selectedCodes = data.getStringExtra("selectedIds");
            String selectedValue = data.getStringExtra("value");
            switch (requestCode) {
                case ActivityLov.CNT_CODE:
                    // With single-select the id comes back as one numeric string, so "12" becomes
                    // 12. A null id, from the "Все" row, clears the company.
                    mSearch.setCntId(selectedCodes != null ? Integer.parseInt(selectedCodes) : null);
                    mSearch.setCnt(selectedValue);
                    break;
                case ActivityLov.ADDRESS_CODE:
                    // Same parsing as for the company. A null id clears the house.
                    mSearch.setHouseId(selectedCodes != null ? Integer.parseInt(selectedCodes) : null);
                    mSearch.setHouse(selectedValue);
                    break;
                case ActivityLov.METER_FLAT:
                    // The "Все" row returns no id and clears the flat.
                    mSearch.setFlat(selectedCodes);
                    break;
                case ActivityLov.METER_TYPE:
                    // Term ids are stored as the raw string without parsing, because several may
                    // be chosen.
                    mSearch.setTermIds(selectedCodes);
                    mSearch.setTerm(selectedValue);
                    break;
            }

            // Every successful selection redraws the labels and shows a fresh snackbar with the
            // updated count.
            bindViewData();
            showSnackBar();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindViewData() {
        // A null value shows the search_all string.
        mCntValue.setText(mSearch.getCnt() == null ? getString(R.string.search_all) : mSearch.getCnt());
        mAddressValue.setText(mSearch.getHouse() == null ? getString(R.string.search_all) : mSearch.getHouse());
        mFlatValue.setText(mSearch.getFlat() == null ? getString(R.string.search_all) : mSearch.getFlat());
        // The meter type label is chosen by whether termIds is null, but it shows the term text.
        mMeterTypeValue.setText(mSearch.getTermIds() == null ? getString(R.string.search_all) : mSearch.getTerm());
    }

    private void showSnackBar() {
        // The message is empty when getPropertiesCount is 0. Otherwise it shows the count, so 2
        // gives "Выбрано: 2". LENGTH_INDEFINITE keeps the snackbar up until its action is tapped.
        mSnackBar = SnackBarHelper.getSnackBar(findViewById(R.id.activity_meter_search_layout),
                mSearch.getPropertiesCount() == 0 ? "" : "Выбрано: " + mSearch.getPropertiesCount(),
                "Применить",
                Snackbar.LENGTH_INDEFINITE,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This action is the only place that sets RESULT_OK. The edited mSearch
                        // goes back under the class-name key before finish closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra(MeterSearch.class.toString(), mSearch);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
        );
        mSnackBar.show();
    }
}
