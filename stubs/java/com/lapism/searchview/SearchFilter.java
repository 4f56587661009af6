/*
 * Stand-in for the lapism SearchView library (com.lapism.searchview), which no package registry
 * serves. SearchFilter is one filter of SearchView.setFilters: a title and whether its check box
 * starts checked.
 */
package com.lapism.searchview;

public class SearchFilter {

    private final String title;
    private final boolean checked;

    public SearchFilter(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }
}
