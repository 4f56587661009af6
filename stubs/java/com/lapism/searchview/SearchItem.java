/*
 * Stand-in for the lapism SearchView library (com.lapism.searchview), which no package registry
 * serves. SearchItem is one suggestion of SearchAdapter: just its text.
 */
package com.lapism.searchview;

public class SearchItem {

    private final CharSequence text;

    public SearchItem(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
