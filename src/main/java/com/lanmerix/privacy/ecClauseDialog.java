/*
 * Builds the consent dialog from a layout resource, wires every listed button to one
 * ClauseListener, and reads or writes the agreed flag in a private preferences file.
 */
package com.lanmerix.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The privacy agreement shown before the game starts. The first of the given buttons agrees;
 * the agreement is kept in SharedPreferences so that later launches skip the dialog.
 */
public class ecClauseDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface ClauseListener {
        void onClickAgree(View item, ecClauseDialog dialog, boolean isAgree);
    }

    private ClauseListener mListener;

    public ecClauseDialog(Context context, int layoutId, int[] buttonIds) {
        super(context);
        final int agreeId = buttonIds[0];
        setContentView(layoutId);
        // A back press cannot dismiss the dialog, so the user must pick one of the buttons.
        setCancelable(false);
        for (final int id : buttonIds) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after construction;
                    // clicks before then are ignored. isAgree is true only for the first id.
                    if (mListener != null)
                        mListener.onClickAgree(v, ecClauseDialog.this, id == agreeId);
                }
            });
        }
    }

    public void setOnClickListener(ClauseListener listener) {
        mListener = listener;
    }

    /**
     * Returns true once SavePrivacyInfo has run, and false on a first launch.
     */
    public boolean isShowClauseDialog() {
        return getPreferences().getBoolean(KEY_AGREED, false);
    }

    public void SavePrivacyInfo() {
        getPreferences().edit().putBoolean(KEY_AGREED, true).apply();
    }

    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
