/*
 * Static helpers shared by the app's screens: an exit confirmation dialog, showing and hiding the
 * soft keyboard for a text field, text checks and cleanup, URL encoding, a day index that rotates
 * daily content, a fade-out for the favourite mark, and lenient JSON parsing with Gson. None of
 * them keep state between calls, apart from the constant list length used by the day index.
 */
package com.beldalia.zybst.Tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SystemTools {
    /**
     * Number of entries in assets/cy.json and assets/dc.json.
     */
    private static final int DAY_COUNT = 10;

    //退出确认对话框
    public static void showNormalDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button closes the activity; the negative button has no
                        // listener and just dismisses the dialog.
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showKeyboard(EditText editText) {
        // The field takes focus first so that the keyboard has a target. SHOW_IMPLICIT asks for
        // the keyboard without forcing it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the field's window token rather than by which view has focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isEnglish(String word) {
        // matches needs the whole string to fit, with at least one character: "don't stop" and
        // "well-known" pass, while "abc1" and an empty string fail.
        return word.matches("[a-zA-Z\\s'-]+");
    }

    //去掉制表符和换行，保留词间空格
    public static String replaceBlank(String str) {
        // A null input becomes an empty string, and only tabs, carriage returns and line feeds are
        // removed, so "a b\n" becomes "a b".
        return str == null ? "" : str.replaceAll("\t|\r|\n", "");
    }

    public static String getURLEncoderString(String str) {
        try {
            // URLEncoder uses form encoding, so a space becomes + rather than %20.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Days since the app was installed, wrapped to the length of the daily lists.
     */
    public static int getInstallday(Context context) {
        // The start time defaults to now, so a failed package lookup gives 0 elapsed days and
        // index 0.
        long installed = System.currentTimeMillis();
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Whole days elapsed, truncated: 23.7 days gives 23, and 23 % 10 gives index 3.
        long days = (System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000);
        // abs keeps the index in 0..9 even when the clock reads earlier than the install time.
        return (int) (Math.abs(days) % DAY_COUNT);
    }

    //收藏成功标记：显示后淡出
    public static void ScAnimator(final ImageView imageView) {
        // Visibility and alpha are reset first, so a repeated call starts from fully visible even
        // after an earlier fade ended at 0 and GONE.
        imageView.setVisibility(View.VISIBLE);
        imageView.setAlpha(1f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        animator.setDuration(1000);
        // The mark stays fully visible for 0.5 s and then fades out over 1 s.
        animator.setStartDelay(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE at the end also frees the mark's layout space, which a view at alpha 0
                // would still take up.
                imageView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * The reply parsed as type, or null when it is not JSON of that shape (an error page).
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // A new Gson per call keeps the helper stateless. Malformed text falls to the catch
            // below and yields null.
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
