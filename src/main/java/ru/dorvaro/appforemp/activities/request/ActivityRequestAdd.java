/*
 * A form for creating a new request. The user picks an address, a flat and a list item on picker
 * screens and types in entrance, floor, phone, email and comment. The form's state is kept in
 * mRequest, which picker results and the flat watcher update; it is saved to and restored from the
 * instance Bundle, and bindDataView copies it back into the views. On submit, validateRequest
 * checks the address, the picked item and the comment. The other inputs are then copied into
 * mRequest and sendRequest posts it. On success the new request id goes back to the caller and the
 * screen closes.
 */
package ru.dorvaro.appforemp.activities.request;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import retrofit2.Call;
import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.activities.ActivityLov;
import ru.dorvaro.appforemp.activities.ess.ActivitySelectEss;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue;
import ru.dorvaro.appforemp.data.remote.model.request.Request;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.PhoneTextWatcher;
import ru.dorvaro.appforemp.utils.base.ActivityBase;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;
import ru.dorvaro.appforemp.utils.helper.YandexMetrics;

public class ActivityRequestAdd extends ActivityBase implements View.OnClickListener {
  /**
   * Result extra key that holds the new request's id.
   */
  public static final String REQUEST_ID = "requestId";

  private TextView tvAddressValue, tvEssValue;
  private ProgressBar progressBar;
  private View vAddress, vComment, vEss;
  private Button btnSendRequest;
  private EditText etEntranceValue, etFlatValue, etFloorValue, etPhoneValue, etComment, etEmailValue;
  private Request mRequest;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_request);
    initViews();

    // initViews has already run, so bindDataView can fill the views. Setting the flat text there
    // fires the flat watcher, which writes the same value back into the restored mRequest.
    if (savedInstanceState != null) {
      mRequest = savedInstanceState.getParcelable(Request.class.toString());
      bindDataView();
    } else {
      mRequest = new Request();
    }

    if (getSupportActionBar() != null) {
      ActionBar actionBar = getSupportActionBar();
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getResources().getString(R.string.add_request_title));
    }
  }

  private void initViews() {
    progressBar = findViewById(R.id.progress_bar);
    vAddress = findViewById(R.id.address);
    tvAddressValue = findViewById(R.id.tv_address_value);
    vAddress.setOnClickListener(this);

    View vFl = findViewById(R.id.flat);
    etFlatValue = findViewById(R.id.et_flat_value);
    vFl.setOnClickListener(this);
    etFlatValue.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Keeps the flat in mRequest in step with typing, so it is saved along with the Request
        // when the activity is recreated.
        mRequest.setFlat(editable.toString());
      }
    });

    View vEn = findViewById(R.id.entrance);
    etEntranceValue = findViewById(R.id.et_entrance_value);
    vEn.setOnClickListener(this);

    View vFloor = findViewById(R.id.floor);
    etFloorValue = findViewById(R.id.et_floor_value);
    vFloor.setOnClickListener(this);

    View vPhone = findViewById(R.id.phone);
    etPhoneValue = findViewById(R.id.phone_value);
    PhoneTextWatcher phoneTextFormatter = new PhoneTextWatcher(etPhoneValue);
    etPhoneValue.addTextChangedListener(phoneTextFormatter);
    vPhone.setOnClickListener(this);

    View vEmail = findViewById(R.id.email);
    etEmailValue = findViewById(R.id.et_email_value);
    etEmailValue.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The error only marks the field: validateRequest does not look at the email, and submit
        // sends whatever text is there.
        if (!isValidEmail(etEmailValue.getText().toString())) {
          etEmailValue.setError(getString(R.string.add_request_title_valid_email));
        }
      }
    });
    vEmail.setOnClickListener(this);

    vComment = findViewById(R.id.note);
    etComment = findViewById(R.id.comment);
    etComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Clears the accent background that validateRequest sets on the comment row once any text
        // is typed.
        if (editable.length() > 0) {
          vComment.setBackgroundResource(R.color.background);
        }
      }
    });


    tvEssValue = findViewById(R.id.tv_ess_value);
    vEss = findViewById(R.id.ess);
    vEss.setOnClickListener(this);

    btnSendRequest = findViewById(R.id.btn_add_comment);
    btnSendRequest.setOnClickListener(this);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reports a screen-shown event on every resume, including when coming back from a picker.
    YandexMetrics.INSTANCE.onRequestCreateAppear();
  }

  /**
   * A null string gives false; an empty string does not match the address pattern either.
   */
  private boolean isValidEmail(String target) {
    if (target == null) {
      return false;
    } else {
      return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
  }

  /**
   * Writes only the address, the flat and the picked item from mRequest into the views. A known
   * house also resets the address row's highlight.
   */
  private void bindDataView() {
    if (mRequest.getHouse() != null) {
      tvAddressValue.setText(mRequest.getHouse());
      vAddress.setBackgroundResource(R.color.background);
    }

    if (mRequest.getFlat() != null) {
      etFlatValue.setText(mRequest.getFlat());
    }

    if (mRequest.getEss() != null) {
      tvEssValue.setText(mRequest.getEss());
      vEss.setBackgroundResource(R.color.background);
    } else {
      tvEssValue.setText(getString(R.string.add_request_title_choose));
    }
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(this, ActivityLov.class);

    switch (view.getId()) {
      // Opens the generic picker with request code 11 and the current house id; the answer comes
      // back in case 11 of onActivityResult.
      case R.id.address:
        // request code 11: address picker
        intent.putExtras(ListOfValue.initLovParams("",
                11, 2, mRequest.getHouseId()));
        startActivityForResult(intent, 11);
        break;
      case R.id.ess:
        // The item list needs a house, so it stays closed while the address row still shows either
        // placeholder text.
        if (tvAddressValue.getText().equals(getString(R.string.add_request_title_not_setted))
            || tvAddressValue.getText().equals(getResources().getString(R.string.add_request_choose_address))) {
          Toast.makeText(this, R.string.add_request_choose_address, Toast.LENGTH_SHORT)
              .show();
          return;
        } else {
          // Sends -1 when nothing is picked yet, so no row is preselected. The empty search text
          // means no filter is applied at the start.
          startActivityForResult(
              ActivitySelectEss.of(
                  this,
                  mRequest.getHouseId(),
                  mRequest.getEssId() == null ? -1 : mRequest.getEssId(),
                  ActivitySelectEss.ADD_REQUEST_SELECT_ESS,
                  ""
              ),
              ActivitySelectEss.ADD_REQUEST_SELECT_ESS
          );
        }
        break;
      case R.id.entrance:
        etEntranceValue.requestFocus();
        break;
      case R.id.floor:
        etFloorValue.requestFocus();
        break;
      case R.id.phone:
        etPhoneValue.requestFocus();
        break;
      case R.id.email:
        etEmailValue.requestFocus();
        break;
      case R.id.et_flat_value:
        etFlatValue.setSelection(etFlatValue.getText().length());
        break;
      case R.id.flat:
        // request code 12: flat picker
        intent.putExtras(ListOfValue.initLovParams("\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u043e", 12, 2, ""));
        intent.putExtra(ActivitySelectEss.HOUSE_ID, mRequest.getHouseId());
        startActivityForResult(intent, 12);
        break;
      case R.id.btn_add_comment:

        if (!validateRequest()) {
          return;
        }

        // Hides the submit button while the call runs so it cannot be sent twice; hideProgress
        // brings it back only on failure.
        showProgress();

        mRequest.setNote(etComment.getText().toString());
        String entr = etEntranceValue.getText().toString();
        String floor = etFloorValue.getText().toString();
        String flat = etFlatValue.getText().toString();
        String notSet = getString(R.string.add_request_title_not_setted);
        // A field that still shows the not-set placeholder is sent as an empty string instead of
        // the placeholder text.
        mRequest.setEntr(
            entr.equals(notSet) ? "" : entr);
        mRequest.setFlat(
            flat.equals(notSet) ? "" : flat);

        // Floor is set only when the field holds real text; otherwise mRequest keeps whatever
        // floor it already had.
        if (!(floor.equals(notSet)
            || floor.length() <= 0)) {
          mRequest.setFloor(Integer.valueOf(floor));
        }
        mRequest.setEmail(etEmailValue.getText().toString());

        String phone = etPhoneValue.getText().toString();
        // All non-alphanumeric characters are removed and then the first character is dropped. For
        // example, "8-912-345" becomes "8912345" and then "912345".
        String phoneRequest = phone.replaceAll("[^a-zA-Z0-9]", "");
        String contPhone = phoneRequest.substring(1, phoneRequest.length());
        mRequest.setContphone(contPhone);
        sendRequest();
        // Recorded as soon as the call is queued, whatever the server later answers.
        YandexMetrics.INSTANCE.onRequestCreateClick();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Reports cancellation to the caller, so no request id is returned.
    setResult(RESULT_CANCELED);
    finish();
    super.onBackPressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // All three pickers answer through the same extras, and each case reads only the ones it
      // needs; for the address, a missing "selectedIds" gives a null house id.
      String selectedIds = data.getStringExtra("selectedIds");
      int selectedId = data.getIntExtra("selectedId", -1);
      String value = data.getStringExtra("value");

      switch (requestCode) {
        case 11:
          mRequest.setHouseId(selectedIds == null ? null : Integer.parseInt(selectedIds));
          mRequest.setHouse(value);
          break;
        case 12:
          mRequest.setFlat(value);
          break;
        case ActivitySelectEss.ADD_REQUEST_SELECT_ESS:
          mRequest.setEssId(selectedId);
          mRequest.setEss(value);
          mRequest.setTypeId(data.getIntExtra(ActivitySelectEss.TYPE_ID, -1));
          break;
      }

      // Runs after any OK result, so the picked value appears on screen straight away.
      bindDataView();
    }
  }

  private void sendRequest() {
    Call<Request> createRequest = Api.getInstance(getApplication())
        .addRequestOld(SharedPreferencesHelper.getBase64Token(this), mRequest);

    createRequest.enqueue(new RetrofitCallBackAdapter<Request>(this) {
      @Override
      public void onResp(Finish finishCode, Response<Request> response) {
        // Only a successful reply that carries an id closes the screen and returns that id.
        if (finishCode.isOk() && response.body() != null) {
          if (response.body().getRequestId() != null) {
            Intent intent = new Intent();
            intent.putExtra(REQUEST_ID, response.body().getRequestId());
            setResult(RESULT_OK, intent);
            finish();
          }
        } else {
          // On failure the button comes back so the user can try again.
          hideProgress();
          Toast.makeText(ActivityRequestAdd.this,
              R.string.add_request_create_error, Toast.LENGTH_SHORT)
              .show();
        }
      }
    });
  }

  private boolean validateRequest() {

    // The address counts as unset while its row still shows the choose-address text; the row is
    // then marked in the accent color.
    if (tvAddressValue.getText().equals(getResources().getString(R.string.add_request_choose_address))) {
      Toast.makeText(ActivityRequestAdd.this,
              R.string.add_request_choose_address,
              Toast.LENGTH_SHORT)
              .show();
      vAddress.setBackgroundResource(R.color.colorAccent);

      return false;
    }

    // A null id means nothing has been picked from the list yet; the row is marked in the accent
    // color.
    if (mRequest.getEssId() == null) {
      Toast.makeText(ActivityRequestAdd.this,
              R.string.add_request_title_choose_ess,
              Toast.LENGTH_SHORT)
              .show();
      vEss.setBackgroundResource(R.color.colorAccent);
      tvEssValue.requestFocus();
      tvEssValue.requestFocus();

      return false;
    }
    if (TextUtils.isEmpty(etComment.getText())) {
      Toast.makeText(ActivityRequestAdd.this, getResources().getString(R.string.add_request_comment_hint),
              Toast.LENGTH_SHORT)
              .show();
      vComment.setBackgroundResource(R.color.colorAccent);
      etComment.requestFocus();
      return false;
    }

    return true;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Uses the same key that onCreate reads when restoring.
    outState.putParcelable(Request.class.toString(), mRequest);
  }

  private void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    btnSendRequest.setVisibility(View.GONE);
  }

  private void hideProgress() {
    progressBar.setVisibility(View.GONE);
    btnSendRequest.setVisibility(View.VISIBLE);
  }
}
