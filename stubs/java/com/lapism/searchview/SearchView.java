/*
 * Stand-in for the lapism SearchView library (com.lapism.searchview), which no package registry
 * serves. It offers what MyCity calls, working for real but plainly:
 * - a query field (setHint, setQuery); typing calls OnQueryTextListener.onQueryTextChange, and the
 *   keyboard's search action (or Enter) calls onQueryTextSubmit with the text;
 * - one check box per SearchFilter (setFilters); getFiltersStates gives their checked states;
 * - a suggestions list showing the adapter given to setAdapter, while it has rows and the view is
 *   open (close hides it, clears focus and hides the keyboard);
 * - a menu button calling OnMenuClickListener.onMenuClick;
 * - setVersion, setVersionMargins and setTheme only keep their values.
 * Its children come from R.layout.search_view.
 */
package com.lapism.searchview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchView extends LinearLayout {

    /** Told when the query text changes and when the query is submitted. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    /** Told when the menu button is tapped. */
    public interface OnMenuClickListener {
        void onMenuClick();
    }

    private EditText queryField;
    private View menuButton;
    private View filtersScroll;
    private LinearLayout filtersContainer;
    private RecyclerView suggestionsList;

    private final List<CheckBox> filterBoxes = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private final RecyclerView.AdapterDataObserver suggestionsObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateSuggestionsVisibility();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateSuggestionsVisibility();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateSuggestionsVisibility();
        }
    };

    private OnQueryTextListener onQueryTextListener;
    private OnMenuClickListener onMenuClickListener;
    private boolean open = true;

    private int version;
    private int versionMargins;
    private int theme;

    public SearchView(Context context) {
        super(context);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);

        queryField = (EditText) findViewById(R.id.searchview_query);
        menuButton = findViewById(R.id.searchview_menu);
        filtersScroll = findViewById(R.id.searchview_filters_scroll);
        filtersContainer = (LinearLayout) findViewById(R.id.searchview_filters);
        suggestionsList = (RecyclerView) findViewById(R.id.searchview_suggestions);
        suggestionsList.setLayoutManager(new LinearLayoutManager(context));

        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onMenuClick();
                }
            }
        });

        queryField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        queryField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean searchAction = actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO;
                boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (searchAction || enterKey) {
                    submitQuery();
                    return true;
                }
                return false;
            }
        });

        queryField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    open = true;
                    updateSuggestionsVisibility();
                }
            }
        });
    }

    /** Hands the query to the listener when it holds some text. */
    private void submitQuery() {
        CharSequence text = queryField.getText();
        if (text == null || text.toString().trim().length() == 0) {
            return;
        }
        if (onQueryTextListener != null) {
            onQueryTextListener.onQueryTextSubmit(text.toString());
        }
    }

    private void updateSuggestionsVisibility() {
        boolean show = open && adapter != null && adapter.getItemCount() > 0;
        suggestionsList.setVisibility(show ? VISIBLE : GONE);
    }

    public void setHint(@StringRes int resId) {
        queryField.setHint(resId);
    }

    /** Puts the text in the query field; with submit true and some text, submits it too. */
    public void setQuery(CharSequence query, boolean submit) {
        queryField.setText(query);
        if (query != null) {
            queryField.setSelection(queryField.length());
        }
        if (submit) {
            submitQuery();
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        onMenuClickListener = listener;
    }

    /** Hides the suggestions, drops the focus and the keyboard; the query text stays. */
    public void close(boolean animate) {
        open = false;
        updateSuggestionsVisibility();
        queryField.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryField.getWindowToken(), 0);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(suggestionsObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(suggestionsObserver);
        }
        suggestionsList.setAdapter(adapter);
        updateSuggestionsVisibility();
    }

    /** One check box per filter, in the list's order, titled and checked as the filter says. */
    public void setFilters(List<SearchFilter> filters) {
        filtersContainer.removeAllViews();
        filterBoxes.clear();
        if (filters != null) {
            for (SearchFilter filter : filters) {
                CheckBox box = new CheckBox(getContext());
                box.setText(filter.getTitle());
                box.setChecked(filter.isChecked());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
                filtersContainer.addView(box, params);
                filterBoxes.add(box);
            }
        }
        filtersScroll.setVisibility(filterBoxes.isEmpty() ? GONE : VISIBLE);
    }

    /** The checked state of each filter's check box, in setFilters' order. */
    public List<Boolean> getFiltersStates() {
        List<Boolean> states = new ArrayList<>();
        for (CheckBox box : filterBoxes) {
            states.add(box.isChecked());
        }
        return states;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionMargins(int versionMargins) {
        this.versionMargins = versionMargins;
    }

    public void setTheme(int theme, boolean animate) {
        this.theme = theme;
    }
}
