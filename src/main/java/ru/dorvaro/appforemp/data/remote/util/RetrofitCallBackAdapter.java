/*
 * Turns each Retrofit callback into one onResp call that carries a Finish result code and the
 * response; the response is null on network failure. check validates, in order, the HTTP status,
 * the body presence and then the ok/token or ok/credentials flags. A 401 or a false token clears
 * the stored session and opens the login screen before BAD_TOKEN is reported. Subclasses implement
 * only onResp.
 */
package ru.dorvaro.appforemp.data.remote.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.dorvaro.appforemp.activities.ActivityLoginNew;
import ru.dorvaro.appforemp.data.remote.model.Registration;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public abstract class RetrofitCallBackAdapter<T> implements Callback<T> { // Обёртка для сетевых вызовов через Retrofit

    /**
     * Holds the result code from check. Only OK (0, also set by the default constructor) means
     * every check passed.
     */
    public static class Finish {

        private int finishCode;

        public Finish() {
            this.finishCode =  0;
        }

        public Finish(int finishCode) {
            this.finishCode = finishCode;
        }

        public int getCode() {
            return finishCode;
        }

        public boolean isOk() {return finishCode == OK;}

        /*** CODES  ***/
        public static final int OK = 0;
        public static final int BAD_RESP_CODE = 1;
        public static final int BODY_NULL = 2;
        public static final int EXC_RESP = 3;
        public static final int BAD_OK = 4;
        public static final int BAD_TOKEN = 5;
        public static final int FAILURE = 6;

    }

    private static final int CODE_200_SUCCESS = 200;
    private static final int CODE_401_UNAUTHORIZED = 401;
    private static final int CODE_404_ROUTE_NOT_FOUND = 404;

    private Context mContext;

    public RetrofitCallBackAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResp(check(response), response); // передаём результат проверки ответа в реализацию onResp
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onResp(new Finish(Finish.FAILURE), null);
    }

    /**
     * The 401 test runs before the non-200 test, so a 401 yields BAD_TOKEN instead of
     * BAD_RESP_CODE. For example, code 500 gives BAD_RESP_CODE, and 200 with a null body gives
     * BODY_NULL.
     */
    private Finish check(Response<T> resp){
        try {
            Log.v("ds24_", "API RESP CODE: " + resp.code());
            if (resp.code() == 401) {
                return logout();
            }
            if (resp.code() != CODE_200_SUCCESS) {
                Log.v("ds24_API_NODE", "BAD_RESP_CODE");
                return new Finish(Finish.BAD_RESP_CODE);
            }
            if (resp.body() == null) {
                Log.v("ds24_API_NODE", "BODY_NULL");
                return new Finish(Finish.BODY_NULL);
            }
        } catch (Exception e) {
            Log.v("ds24_API_NODE", "EXCEPTION WHEN TRY");
            return new Finish(Finish.EXC_RESP);
        }
        // The body is first read as an ApiBaseResponse. A null ok or token flag makes the
        // comparison with false throw on unboxing, and the last catch turns that into EXC_RESP.
        try {
            ApiBaseResponse tmp = (ApiBaseResponse) resp.body();
            if (tmp.getOk() == false) {
                Log.v("ds24_API_NODE", "BAD_OK");
                return new Finish(Finish.BAD_OK);
            }
            if (tmp.getToken() == false) {
                return logout();
            }
        } catch (ClassCastException e) {
            // A body of another type is tried as a Registration, where a false credentials flag
            // gives BAD_TOKEN without logging out. If that also fails, any non-null body passes as
            // OK.
            try {
                Registration tmp = (Registration) resp.body();
                if (tmp.getOk() == false)
                    return new Finish(Finish.BAD_OK);
                if (tmp.getCredentials() == false) {
                    return new Finish(Finish.BAD_TOKEN);
                }
            } catch (Exception e1) {
                try {
                    if (resp.body() != null) return new Finish(Finish.OK);
                    else return new Finish(Finish.EXC_RESP);
                } catch (Exception e2) {
                    return new Finish(Finish.EXC_RESP);
                }
            }
        } catch (Exception e) {
            return new Finish(Finish.EXC_RESP);
        }
        return new Finish();
    }

    public abstract void onResp(Finish finish, Response<T> response); // абстрактный метод (имеет в качестве аргументов результат обработки вызова с сервера и полученный ответ)

    /**
     * Blanks five stored auth and profile entries, then starts the login activity and reports
     * BAD_TOKEN.
     */
    private Finish logout() {
        SharedPreferencesHelper.putString(mContext, "auth_token", "");
        SharedPreferencesHelper.putString(mContext, "profile_google_push_token", "");
        SharedPreferencesHelper.putString(mContext, "profile_username", "");
        SharedPreferencesHelper.putString(mContext, "profile_can_close_request", "");
        SharedPreferencesHelper.putString(mContext, "emp_id", "");

        Intent intent = new Intent(mContext, ActivityLoginNew.class);
        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TASK drops the task's
        // existing activities so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
        Log.v("ds24_API_NODE", "BAD_TOKEN");
        return new Finish(Finish.BAD_TOKEN);
    }


}
