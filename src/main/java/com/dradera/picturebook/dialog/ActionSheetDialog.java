/*
 * Builds a bottom sheet in steps: builder must be called first, because it inflates the layout and
 * creates the Dialog that setCancelable, setCanceledOnTouchOutside, addSheetItem and show all use.
 * Each addSheetItem appends one tappable row to the content layout, and show then displays the
 * rows above the cancel button.
 */
package com.dradera.picturebook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.picturebook.R;

/**
 * Bottom sheet listing the added items above a cancel button. Tapping an item closes the sheet
 * and reports the item's index (0 for the first one added).
 */
public class ActionSheetDialog {

    /**
     * Colors an item may use; each constant holds the hex text that addSheetItem passes to
     * Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private Context context;
    private Dialog dialog;
    private LinearLayout layoutContent;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        layoutContent = view.findViewById(R.id.layout_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is read only when the button is tapped, which is after builder
                // has assigned it below.
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity with a MATCH_PARENT width and a WRAP_CONTENT height makes the window a
        // full-width strip at the foot of the screen, as tall as its rows.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is the number of rows before this one is added, so with two rows already
        // present the new item reports 2.
        final int which = layoutContent.getChildCount();
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(17);
        item.setTextColor(Color.parseColor(color.color));
        item.setGravity(Gravity.CENTER);
        // 50 dp in pixels: at a density of 2.0 the minimum height is 100 px.
        item.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs; with a null listener a tap only
                // closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        layoutContent.addView(item, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
