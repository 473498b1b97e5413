/*
 * Finds the first TextView in an activity's content view whose content description equals a
 * decoded marker string, and reports that view's vertical position on screen. getTextViewTop
 * checks the activity, takes the content frame and passes it to the recursive search. It then
 * turns the view it finds into a screen Y coordinate. Each step answers -1 when it has nothing to
 * work on.
 */
package com.kwad.components.ad.reward.viewlocate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m.codec.NativeStringDecoder;

public final class ContentTextLocator {

    /**
     * Returns true only for a non-null view whose content description equals the decoded marker.
     * equals is called on the marker, so a null description gives false rather than an exception.
     */
    private static boolean hasDescription(TextView textView) {
        if (textView == null) {
            return false;
        }
        CharSequence charSequence = textView.getContentDescription();
        return NativeStringDecoder.decodeString(new byte[]{}, 162)
                .equals(charSequence);
    }

    @SuppressLint("InternalInsetResource")
    private static int getViewScreenY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        // getLocationOnScreen puts X at index 0 and Y at index 1, in pixels relative to the whole
        // screen.
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        return location[1];
    }

    // Depth-first search for the first TextView carrying the marker content description.
    private static TextView findDescriptionView(ViewGroup root) {
        if (root == null) {
            return null;
        }
        TextView descriptionView = null;
        for (int i = 0, childNum = root.getChildCount(); i < childNum; i++) {
            View childView = root.getChildAt(i);
            // ViewGroup children are searched recursively but are never checked themselves. Only
            // leaf TextViews can match.
            if (childView instanceof ViewGroup) {
                descriptionView = findDescriptionView((ViewGroup) childView);
            } else if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (hasDescription(textView)) {
                    descriptionView = textView;
                }
            }
            // The loop stops at the first hit, so the earliest match in child order wins. A
            // subtree that finds nothing sets descriptionView back to null, and the loop goes on
            // to the next sibling.
            if (descriptionView != null) {
                break;
            }
        }
        return descriptionView;
    }

    /** Screen Y of the marked TextView in the activity's content, or -1 if there is none. */
    public static int getTextViewTop(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        View contentView = activity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);
        if (!(contentView instanceof ViewGroup)) {
            return -1;
        }
        TextView targetView = findDescriptionView((ViewGroup) contentView);
        if (targetView == null) {
            return -1;
        }
        return getViewScreenY(targetView);
    }
}
