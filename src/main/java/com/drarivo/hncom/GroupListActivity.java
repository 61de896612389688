/*
 * Builds a docked provider-search screen, inflates the group list into it through data binding,
 * and seeds a GroupListViewModel with the session's group list and a GroupInfo made from the
 * stored search criteria's medical group. The anonymous adapter asks the view model for the count,
 * items and selection on every call, so filtering and selection show up only after
 * notifyDataSetChanged runs. A row click stores the selection and redraws; refreshDisplay enables
 * Done from showDoneButton, and returnToForm hands the selection back.
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivo.hncom.databinding.GroupListBinding;
import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.providersearch.viewmodel.GroupListViewModel;

/**
 * Medical group picker: lists the groups the search form stored in the session; the view model
 * holds the data, filtering and selection. Done returns the chosen group to the form.
 */
public class GroupListActivity extends ListSearchActivity implements GroupListViewModel.Activity {

    BaseAdapter adapter;
    private GroupListViewModel viewModel;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Item 4 marks Provider Search as the current section in the bar.
        DockView frame = new DockView(this, 4);
        ViewGroup scrollContainer = frame.getScrollContainer();

        // Must come before setContentView, because Android rejects a window feature requested
        // after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(frame);

        // attachToRoot true places the layout inside the dock's scroll container, above the bar.
        GroupListBinding listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.group_list, scrollContainer, true);

        HNApplication app = (HNApplication) getApplication();
        SearchCriteria searchCriteria = app.getSearchCriteria();

        // Set initial group selection.
        GroupInfo initialSelectedGroup = new GroupInfo();
        // Only the id and name are known from the criteria, so the seed group has no address.
        initialSelectedGroup.setGroupID(searchCriteria.medicalGroupId());
        initialSelectedGroup.setGroupName(searchCriteria.medicalGroupName());

        viewModel = new GroupListViewModel(this, Session.SESSION.getGroupList(), initialSelectedGroup);

        ListView listView = listBinding.groupListView;
        adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return viewModel.getCount();
            }

            @Override
            public Object getItem(int position) {
                return viewModel.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return viewModel.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a new row is inflated only when the list has none to reuse.
                if (convertView == null)
                    convertView = getLayoutInflater().inflate(R.layout.search_plan_and_group_result_row, parent, false);

                GroupInfo group = viewModel.getItem(position);
                // Both branches set the selected state and the background, since a recycled row
                // still carries those from the position it last showed.
                if (viewModel.isSelectedGroup(group)) {
                    convertView.setSelected(true);
                    convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pressed_results_background));
                } else {
                    convertView.setSelected(false);
                    convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.results_background));
                }

                // Relies on the row layout keeping the name TextView as its first child and a
                // second child to hide.
                TextView groupName = (TextView) ((LinearLayout) convertView).getChildAt(0);
                groupName.setText(group.getGroupName());
                // the second text field is not used for groups
                ((LinearLayout) convertView).getChildAt(1).setVisibility(View.GONE);

                return convertView;
            }
        };

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewModel.setSelectedGroup(viewModel.getItem(position));
                // Redraws every visible row, so the old highlight clears and the new one shows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setFilterText(String filterText) {
        viewModel.setFilterText(filterText);
    }

    @Override
    protected void returnToForm() {
        Intent intent = new Intent();
        // The group travels as a Serializable extra, which GroupInfo implements.
        intent.putExtra("SelectedGroup", viewModel.getSelectedGroup());
        // Result code 1001 is what the calling form expects along with "SelectedGroup".
        setResult(1001, intent);
        finish();
    }

    @Override
    protected boolean showDoneButton() {
        return viewModel.hasSelectedGroup();
    }

    @Override
    public void refreshDisplay() {
        // Done is enabled only once a group is selected; this assumes the menu has already been
        // created.
        menu.findItem(R.id.done).setEnabled(showDoneButton());
    }

}
