/*
 * Stand-in for the searchable spinner library (com.toptoche.searchablespinnerlibrary), which no
 * package registry serves. MyCity uses it as a plain Spinner (setAdapter and
 * setOnItemSelectedListener, inherited), so this stand-in is a Spinner with the three view
 * constructors and nothing more.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
