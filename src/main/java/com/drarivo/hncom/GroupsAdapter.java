package com.drarivo.hncom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of medical groups for a picker list; each row's first text view carries its GroupInfo as
 * tag, so click handlers can recover it.
 */
public class GroupsAdapter extends ArrayAdapter<GroupInfo> {

    private final LayoutInflater inflater;

    public GroupsAdapter(Context context, ArrayList<GroupInfo> groups) {
        // Resource 0 is fine here: getView is overridden, so ArrayAdapter never inflates a row
        // itself.
        super(context, 0, groups);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupInfo group = getItem(position);
        // A fresh row for every position. convertView is never reused, so no background or tag
        // carries over from another group.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.search_plan_and_group_result_row, parent, false);

        // A single-row list passes both checks, so the last-row background wins.
        if (position == 0) {
            layout.setBackgroundResource(R.drawable.first_results_list_selector);
        }
        // The check runs after the first-row one on purpose, so a single row ends up with the
        // last-row background.
        if (getCount() - 1 == position) {
            layout.setBackgroundResource(R.drawable.last_results_list_selector);
        }
        TextView textView = ((TextView) layout.getChildAt(0));
        textView.setText(group.getGroupName());
        textView.setTag(group);
        // the second text field is not used for groups
        layout.getChildAt(1).setVisibility(View.GONE);

        return layout;
    }
}
