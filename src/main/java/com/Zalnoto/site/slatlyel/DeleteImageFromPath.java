/*
 * Keeps the Context it is constructed with in a private field.
 */
package com.Zalnoto.site.slatlyel;

import android.content.Context;

public class DeleteImageFromPath {

    private Context context;

    public DeleteImageFromPath(Context context) {
        this.context = context;
    }
}
