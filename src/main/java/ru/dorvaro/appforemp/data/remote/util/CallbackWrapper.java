/*
 * Adapts the outcome of an RxJava Single into two abstract callbacks. A successful value goes to
 * onFinish, and any error is sorted into one of three ERROR_CODE ordinals, which is passed to
 * onError(int). Each subscription is added to the CompositeDisposable, when one was given, so its
 * owner can dispose of pending calls together.
 */
package ru.dorvaro.appforemp.data.remote.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class CallbackWrapper<T> implements SingleObserver<T> {

    public enum ERROR_CODE {
        ERROR_TOKEN, ERROR_INTERNET, ERROR_SERVER
    }

    /**
     * May be null, in which case onSubscribe keeps no handle.
     */
    CompositeDisposable disposables;

    public CallbackWrapper(CompositeDisposable disposable) {
        this.disposables = disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onSuccess(T t) {
        onFinish(t);
    }


    @SuppressLint("CheckResult")
    @Override
    public void onError(Throwable e) {
        // A 401 is detected whether the HttpException is the thrown exception itself or its
        // cause.
        if ((e instanceof HttpException && ((HttpException) e).response().code() == 401)
                || (e.getCause() instanceof HttpException && ((HttpException) e.getCause()).response().code() == 401)) {
            onError(ERROR_CODE.ERROR_TOKEN.ordinal());
        }
        else if (e instanceof UnknownHostException || e.getCause() instanceof UnknownHostException || e.getCause() instanceof NullPointerException || e.getCause() instanceof ConnectException) {
            // An unknown host, either as the error itself or as its cause, is treated as lost
            // connectivity. So is a ConnectException or NullPointerException cause.
            onError(ERROR_CODE.ERROR_INTERNET.ordinal());
        } else {
            // Everything else counts as a server error, including HTTP codes other than 401.
            onError(ERROR_CODE.ERROR_SERVER.ordinal());
            e.printStackTrace();
            // The casts assume the cause is an HttpException. Any exception they or the body read
            // throw is caught, so logging cannot break the error path.
            try {
                Log.w("url", ((HttpException) e.getCause()).response().raw().toString() + " ");
                Log.w("response", "" + ((HttpException) e.getCause()).response().errorBody().string());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Reads the errorMsg field from a JSON error body. On any read or parse failure it returns
     * that exception's message instead.
     */
    private String getErrorMessage(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            return jsonObject.getString("errorMsg");
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    protected abstract void onError(int errorCode);
    protected abstract void onFinish(T t);
}
