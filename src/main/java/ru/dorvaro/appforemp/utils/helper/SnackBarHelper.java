/*
 * Builds Material snackbars on the given view with white message text and an optional action
 * button. It also shows a search-filter snackbar. The text view is looked up by the library's
 * snackbar_text id, so the styling relies on that layout.
 */
package ru.dorvaro.appforemp.utils.helper;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.searcher.Searchable;

/**
 * Статические методы для сборки сообщений
 */

public class SnackBarHelper {

    // метод для формировая и установки нужных стилей для SnackBar
    public static Snackbar getSnackBar(View layout, String message, int duration) {
        Snackbar snackbar = Snackbar.make(layout, message, duration);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        return snackbar;
    }

    public static Snackbar getSnackBar(View layout, String message, String actionText,
                                       int duration, View.OnClickListener snackBarOnClickListener) {
        Snackbar snackbar = Snackbar.make(layout, message, duration);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.setAction(actionText, snackBarOnClickListener);
        return snackbar;
    }

    public static void showSearchSnackBar(View layout, Searchable mSearchable,
                                          View.OnClickListener snackbarOnClickListener) {
        // With no selected properties the message is empty; otherwise it carries the count, so 3
        // gives the label followed by 3. LENGTH_INDEFINITE keeps the bar up until it is dismissed
        // or its action is tapped.
        Snackbar mSnackBar = SnackBarHelper.getSnackBar(layout, mSearchable.getPropertiesCount() == 0 ?
                        "" : "Выбрано: " + mSearchable.getPropertiesCount(), "Применить",
                Snackbar.LENGTH_INDEFINITE, snackbarOnClickListener);
        mSnackBar.show();
    }
}
