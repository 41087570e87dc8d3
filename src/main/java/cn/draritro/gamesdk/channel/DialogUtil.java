/*
 * Builds Android dialogs in code, with no layout files. createDialog makes a vertical LinearLayout
 * holding an optional title and the message, and sets it as the content view. addButton then finds
 * that same layout again through the window's content frame and appends a button to it, so buttons
 * must only be added after createDialog has run. The two public factories differ only in whether
 * the cancel button is optional.
 */
package cn.draritro.gamesdk.channel;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain dialogs built in code: a title, a message and one or two buttons. A button whose listener
 * is null only closes the dialog; an empty text falls back to the default word.
 */
public class DialogUtil {

    public static Dialog createMessageDialog(Activity activity, String title, String okText, String message,
                                             View.OnClickListener okListener, String cancelText,
                                             View.OnClickListener cancelListener) {
        // The dialog is returned but not shown, so the caller must call show().
        Dialog dialog = createDialog(activity, title, message);
        addButton(dialog, okText, "确定", okListener);
        // Here a null cancelListener means no cancel button at all, not a button that only closes
        // the dialog.
        if (cancelListener != null) {
            addButton(dialog, cancelText, "取消", cancelListener);
        }
        return dialog;
    }

    public static Dialog createConfirmDialog(Activity activity, String title, String message,
                                             View.OnClickListener confirmListener, String confirmText,
                                             View.OnClickListener cancelListener, String cancelText) {
        Dialog dialog = createDialog(activity, title, message);
        addButton(dialog, confirmText, "确定", confirmListener);
        // The confirm dialog always gets both buttons, even when both listeners are null.
        addButton(dialog, cancelText, "取消", cancelListener);
        return dialog;
    }

    private static Dialog createDialog(Activity activity, String title, String message) {
        Dialog dialog = new Dialog(activity);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        // A null or empty title adds no view, so the message becomes the layout's first child.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            layout.addView(titleView);
        }
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(messageView);
        dialog.setContentView(layout);
        return dialog;
    }

    private static void addButton(final Dialog dialog, String text, String defaultText,
                                  final View.OnClickListener listener) {
        // The button uses the dialog's context, which wraps the activity passed to createDialog.
        Button button = new Button(dialog.getContext());
        button.setText(TextUtils.isEmpty(text) ? defaultText : text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so it closes even when the
                // listener throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        ((LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).addView(button);
    }
}
