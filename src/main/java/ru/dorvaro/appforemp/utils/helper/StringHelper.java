/*
 * Static display helpers: Russian date rewriting, plural and word-ending choice by count, phone
 * and number formatting, and switching image URLs between full and thumbnail forms. Date input is
 * expected as day.month.year, a space, then a time, the same shape formatDefaultDate produces. The
 * FORMAT_ constants choose the output layout in getTransformDate.
 */
package ru.dorvaro.appforemp.utils.helper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Статические методы для работы со строкой
 */

public class StringHelper {

    public static final int FORMAT_WITH_TIME = 0;
    public static final int FORMAT_ONLY_DATE = 1;
    public static final int FORMAT_FULL_MONTH = 2;
    public static final int FORMAT_WITH_TIME_WITHOUT_YEAR = 3;
    public static final int FORMAT_WITH_TIME_WITH_YEAR = 4;
    public static final int FORMAT_ONLY_DATE_WITHOUT_YEAR = 5;
    public static final int FORMAT_FULL_ONLY_DATE = 6;
    public static final int FORMAT_FULL_ONLY_DATE_WITHOUT_YEAR = 7;
    public static final int FORMAT_ONLY_TIME = 8;
    public static final int FORMAT_ONLY_YEAR = 9;

    // вернуть thumbnail img
    public static String getThumbnail(String fullUrl) {
        String res = null;
        // Only URLs containing the hard-coded path fragment and ending in .jpg get a thumbnail
        // name, e.g. b.jpg becomes b_th.jpg. All other URLs yield null.
        if (fullUrl.contains("files.example/fs")) {
            if (fullUrl.substring(fullUrl.length() - 4).equals(".jpg")) {
                res = fullUrl.replace(".jpg", "_th.jpg");
            }
        }
        return res;
    }

    public static String nvl(String canBeNull, String returnOnNull) {
        return canBeNull == null ? returnOnNull : canBeNull;
    }

    public static String nvl(Integer canBeNull, String returnOnNull) {
        return canBeNull != null ? canBeNull + "" : returnOnNull;
    }

    public static String nvl(Float canBeNull, String returnOnNull) {
        return canBeNull != null ? canBeNull + "" : returnOnNull;
    }

    public static String getTransformDate(String defDate, int formatDate) {
        try {

            String res = defDate;

            String RUS_SHORT_MONTHS[] = new String[]{"Янв", "Фев", "Мар", "Апр", "Май", "Июн", "Июл", "Авг", "Сен", "Окт", "Ноя", "Дек"};
            String RUS_FULL_MONTHS[] = new String[]{"Января", "Февраля", "Марта", "Апреля", "Мая", "Июня", "Июля", "Августа", "Сентября", "Октября", "Ноября", "Декабря"};

            // Any parse failure throws, and the catch returns the input unchanged: no space, no
            // dots, an empty day, or a month outside 1 to 12.
            String date = defDate.substring(0, defDate.indexOf(" "));
            String day = date.substring(0, date.indexOf("."));
            // Drops one leading zero, so 05 becomes 5.
            if (day.toCharArray()[0] == '0') {
                day = day.substring(1);
            }
            // The month is the text between the first and last dot, made 0-based for the arrays,
            // so 03 gives index 2.
            int index = Integer.parseInt(date.substring(date.indexOf(".") + 1, date.lastIndexOf("."))) - 1;
            String shortMonth = RUS_SHORT_MONTHS[index];
            String fullMonth = RUS_FULL_MONTHS[index];
            String year = date.substring(date.lastIndexOf(".") + 1);
            // Everything after the first space, so the time keeps its input form.
            String hours = defDate.substring(defDate.indexOf(" ") + 1);

            if (formatDate == FORMAT_ONLY_DATE)
                res = day + " " + shortMonth + " " + year;
            else if (formatDate == FORMAT_ONLY_TIME)
                res = hours;
            else if (formatDate == FORMAT_ONLY_YEAR)
                res = year;
            else if (formatDate == FORMAT_FULL_ONLY_DATE)
                res = day + " " + fullMonth + " " + year;
            else if (formatDate == FORMAT_ONLY_DATE_WITHOUT_YEAR)
                res = day + " " + shortMonth;
            else if (formatDate == FORMAT_FULL_ONLY_DATE_WITHOUT_YEAR)
                res = day + " " + fullMonth;
            else if (formatDate == FORMAT_FULL_MONTH)
                res = day + " " + fullMonth;
            else if (formatDate == FORMAT_WITH_TIME_WITHOUT_YEAR)
                res = day + " " + fullMonth + " в " + hours;
            else if (formatDate == FORMAT_WITH_TIME_WITH_YEAR)
                res = day + " " + fullMonth + " " + year + " в " + hours;
            else
                res = day + " " + shortMonth + " " + year + " " + hours;

            return res;
        } catch (Exception e) {
            return defDate;
        }
    }

    public static String getAmountFormat(float amount) {
        // Groups thousands and keeps at most three decimals, using the default locale's
        // separators. In an English locale, 1234567.5 becomes 1,234,567.5.
        DecimalFormat df = new DecimalFormat("###,###.###");
        return df.format(amount);
    }

    public static String getCountryCodePhone(String phone) {
        // A 10-digit number gets a leading 8; other lengths come back as they are.
        if (phone == null)
            return null;
        else
            return phone.length() == 10 ? "8" + phone : phone;
    }

    public static String formatDefaultDate(Calendar d) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(d.getTime());
    }

    public static String getHumanReadablePhone(String phoneMay) {
        if (phoneMay == null)
            return null;
        String res = phoneMay;
        // Only 10-digit input is reshaped, with a bracket or dash after indexes 2, 5 and 7:
        // 9123456789 becomes +7(912)345-67-89.
        if (phoneMay.length() == 10) {
            res = "+7(";
            for (int i = 0; i < phoneMay.length(); i++) {
                res += phoneMay.charAt(i);
                if (i == 2) res += ")";
                else if (i == 5) res += "-";
                else if (i == 7) res += "-";
            }
        }
        return res;
    }

    private static int getPlural(int number) {
        int TYPE_DAY = 0;
        int TYPE_DAYS = 1;
        int TYPE_ADDRESSES = 2;

        // Russian plural rule. 1, 21 and 101 take the first form, but 11 does not. 2 to 4 and 22
        // to 24 take the second, but 12 to 14 do not. Everything else, including 0 and 5 to 20,
        // takes the third. Negative counts use their absolute value.
        if (number < 0) number = -number;

        if (number % 10 == 1 && number % 100 != 11) {
            return TYPE_DAY;
        } else if (number % 10 >= 2 && number % 10 <= 4 && (number % 100 < 10 || number % 100 >= 20)) {
            return TYPE_DAYS;
        } else {
            return TYPE_ADDRESSES;
        }
    }


    public static String getPluralDays(int number) {
        String[] daysText = new String[]{"день", "дня", "дней"};
        return daysText[getPlural(number)];
    }

    public static String getPluralAddresses(int number) {
        String[] daysText = new String[]{"адрес", "адреса", "адресов"};
        return daysText[getPlural(number)];
    }

    public static String meterValueFmt(double meterValue) {
        // Whole values print with no decimal part, so 3.0 gives 3. Others use Java's default
        // double text, so 3.25 gives 3.25.
        return meterValue == (long) meterValue ? String.format("%d", (long) meterValue) :
                String.format("%s", meterValue);
    }

    public static String getThumbsUrlForAnyUrl(String url) {
        // Only the last three characters are checked. URLs ending in png, or already containing
        // _th, come back unchanged. Others get _th before the last dot, so a.jpg becomes a_th.jpg.
        String png = url.substring(url.length() - 3);
        if (png.equals("png"))
            return url;
        else if (url.contains("_th"))
            return url;
        return url.substring(0, url.lastIndexOf(".")) + "_th" + url.substring(url.lastIndexOf("."));
    }

    public static String getFullImgUrlForAnyUrl(String url) {
        if (url.contains("_th"))
            return url.replace("_th", "");
        return url;
    }

    public static String getFemaleNounEndingFromNum(Integer num) {
        // num / 10 != 1 excludes 10 to 19. So 11 to 14 fall through to the last ending, while 21
        // takes the first and 22 to 24 the second.
        if (num / 10 != 1) {
            int lastDigit = num % 10;
            if (lastDigit == 1) return "ка";
            if (lastDigit == 2 || lastDigit == 3 || lastDigit == 4) return "ки";
        }
        return "ок";
    }

    public static String getVerbEndingForNum(Integer num) {
        // The first ending goes to a last digit of 1 outside 10 to 19, e.g. 1 and 21. 11 and 5 get
        // the other.
        if (num % 10 == 1 && num / 10 != 1)
            return "а";
        return "о";
    }

    public static String getFemaleAdjectiveEndingForNum(Integer num) {
        if (num % 10 == 1 && num / 10 != 1)
            return "ая";
        return "ых";
    }

    public static String getAdjEndingForCount(Integer num) {
        // Only exactly 1 gets the singular form; 0, 2 and 21 get the plural.
        if (num == 1) return "ая";
        return "ые";
    }

    public static String getNounEndingForCount(Integer num) {
        if (num == 1) return "ка";
        return "ки";
    }

    public static String getPronounForCount(Integer num) {
        if (num == 1) return "её";
        return "их";
    }

    public static String getPronounEndingForNum(Integer num) {
        if (num == 1) return "ой";
        return "ым";
    }

    public static String getLeftFromNum(Integer num) {
        // Uses the same 1-but-not-11 test as the other ending helpers.
        if (num / 10 != 1 && num % 10 == 1) return "Остался";
        return "Осталось";
    }
}
