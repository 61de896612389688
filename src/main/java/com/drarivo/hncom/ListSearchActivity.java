/*
 * Base activity for screens that filter a list from an action-bar search view and close with a
 * Done item. onCreateOptionsMenu inflates the menu, keeps it in the menu field, and sends every
 * query change or submit through setFilterText and then notifyDataSetChanged, both supplied by the
 * subclass. The Done item calls returnToForm, and its enabled state is taken from showDoneButton
 * whenever the menu is prepared.
 */
package com.drarivo.hncom;

import android.app.SearchManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * An ancestor Activity serves for screens, which have a searchable list view.
 */
public abstract class ListSearchActivity extends AppCompatActivity {
    /**
     * The options menu.
     */
    protected Menu menu;


    /**
     * Override the standard event.
     * Inflates the menu and wires the search view to the list filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Every subclass gets this same menu, which must hold both action_search and done, since
        // both items are used below without null checks.
        getMenuInflater().inflate(R.menu.plan_list_menu, menu);

        setMenu(menu);

        final MenuItem searchMenu = menu.findItem(R.id.action_search);
        final android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(searchMenu);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public boolean onQueryTextSubmit(String s) {
                // The filter is set before the list is notified so the refresh sees the new text;
                // returning false leaves the SearchView's default handling in place.
                setFilterText(s);
                notifyDataSetChanged();
                return false;
            }

            public boolean onQueryTextChange(String s) {
                setFilterText(s);
                notifyDataSetChanged();
                return false;
            }

        });

        // Below Honeycomb the view keeps its defaults: no searchable info, iconified, and no
        // custom close behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(false);

            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the text field and the query without submitting it, then collapses
                    // both the search view and its menu item.
                    EditText et = (EditText) findViewById(R.id.search_src_text);
                    et.setText("");
                    searchView.setQuery("", false);
                    searchView.onActionViewCollapsed();
                    searchMenu.collapseActionView();
                }
            });

        }

        return true;
    }

    protected void setMenu(Menu menu) {
        this.menu = menu;
    }


    /**
     * Override the standard event.
     * Return back to the previous form.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        try {
            // Handle item selection
            switch (item.getItemId()) {
                case R.id.done:
                    returnToForm();
                    handled = true;
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        } catch (Exception e) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }


    /**
     * Override the standard event to enable the Done button
     * only if the subclass allows it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The Done state is read from showDoneButton only when the menu is prepared, so a changed
        // answer shows only after the next preparation.
        menu.findItem(R.id.done).setEnabled(showDoneButton());
        return true;
    }

    protected abstract void returnToForm();

    protected abstract void setFilterText(String filterText);

    protected abstract void notifyDataSetChanged();

    protected abstract boolean showDoneButton();
}
