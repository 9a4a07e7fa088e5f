/*
 * Stand-in for the StyleableToast library (com.muddzdev.styleabletoast), which no registry these machines
 * reach serves: shows the text as a plain Android Toast; the style is not applied.
 */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.widget.Toast;

public class StyleableToast {

    private Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        // Always short, and the style is ignored, unlike the library, which applies it.
        return new StyleableToast(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
