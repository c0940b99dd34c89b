/*
 * Stand-in for anko's start helper (not served): internalStartActivity(context, class, pairs)
 * starts the activity with each pair as a string extra.
 */
package org.jetbrains.anko.internals;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public class AnkoInternals {
    public static void internalStartActivity(Context context, Class<?> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            intent.putExtra(param.getFirst(), String.valueOf(param.getSecond()));
        }
        context.startActivity(intent);
    }
}
