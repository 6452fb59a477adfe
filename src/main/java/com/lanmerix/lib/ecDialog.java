/*
 * A plain dialog whose content is assembled in code by its nested Builder. The setters collect a
 * title, a message, a cancelable flag and one positive button. create stacks them top to bottom in
 * a vertical LinearLayout and sets that layout as the dialog's content. create does not show the
 * dialog, so the caller must call show.
 */
package com.lanmerix.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and one button.
 */
public class ecDialog extends Dialog {
    public ecDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        /**
         * Defaults to true, so a back press cancels the dialog unless setCancelable(false) was
         * called.
         */
        private boolean mCancelable = true;
        private String mPositiveText;
        private DialogInterface.OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public ecDialog create() {
            // Final so that the click handler below can pass this dialog to the listener.
            final ecDialog dialog = new ecDialog(mContext);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            layout.addView(title);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            layout.addView(message);
            Button button = new Button(mContext);
            button.setText(mPositiveText);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only forwards to the stored listener with BUTTON_POSITIVE and
                    // never dismisses the dialog itself, so the listener must close it if it
                    // should close. With no listener set, the click does nothing.
                    if (mPositiveListener != null)
                        mPositiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            layout.addView(button);
            dialog.setContentView(layout);
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}
