/*
 * Lets the user pick a plan from grouped rows in an expandable list and returns it to the caller.
 * PlanListViewModel holds the Session plan list, the display groups, the filter and the selection,
 * and the anonymous adapter only forwards to it. A child tap stores the selection and redraws. The
 * other overrides connect ListSearchActivity to the view model, and returnToForm sends the
 * selection back with result code 1000 under "SelectedPlan".
 */
package com.drarivo.hncom;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivo.hncom.databinding.PlanListBinding;
import com.drarivo.hncom.providersearch.model.SearchCriteria;
import com.drarivo.hncom.providersearch.viewmodel.PlanListViewModel;

public class PlanListActivity extends ListSearchActivity implements PlanListViewModel.Activity {



    /**
     * Kept as a field so notifyDataSetChanged can reach it after onCreate.
     */
    BaseExpandableListAdapter adapter;
    private PlanListViewModel viewModel;

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DockView frame = new DockView(this, 4);
        ViewGroup scrollContainer = frame.getScrollContainer();
        
        // requestWindowFeature must run before setContentView, so it sits between creating the
        // frame and setting it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(frame);
       
        // The final true attaches plan_list to the scroll container, so findViewById can locate
        // plan_list_view below.
        PlanListBinding listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.plan_list,  scrollContainer, true);
        

        HNApplication app = (HNApplication) getApplication();
        SearchCriteria searchCriteria = app.getSearchCriteria();

        // Set initial plan selection.
        PlanInfo initialSelectedPlan = new PlanInfo();
        // Seeded from the application's SearchCriteria, so the view model starts with the plan
        // already held there.
        initialSelectedPlan.setDisplayGroupId(searchCriteria.displayGroupId());
        initialSelectedPlan.setProductCode(searchCriteria.productCode());
        initialSelectedPlan.setProductDescription(searchCriteria.planName());
        initialSelectedPlan.setMedicalGroupPlan(searchCriteria.isMedicalGroupPlan());

        // The activity passes itself as the view model's Activity callback; refreshDisplay is the
        // method it implements for that.
        viewModel = new PlanListViewModel(this, Session.SESSION.getPlanList(), Session.SESSION.getDisplayGroups(),
                initialSelectedPlan);

        ExpandableListView listView = (ExpandableListView) findViewById(R.id.plan_list_view);
        adapter = new BaseExpandableListAdapter() {

            @Override
            public int getGroupCount() {
                return viewModel.getGroupCount();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                return viewModel.getChildrenCount(groupPosition);
            }

            @Override
            public Object getGroup(int groupPosition) {
                return viewModel.getGroup(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return viewModel.getChild(groupPosition, childPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                return viewModel.getGroupId(groupPosition);
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return viewModel.getChildId(groupPosition, childPosition);
            }

            // With stable ids, the view model's ids must keep naming the same item across data
            // changes.
            @Override
            public boolean hasStableIds() {
                return true;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                // convertView is reused when given; newly inflated group rows get 32 pixels of
                // left padding.
                if (convertView == null)
                {
                    convertView = getLayoutInflater().inflate(
                            android.R.layout.simple_expandable_list_item_1, null);
                    convertView.setPadding(32, 0, 0, 0);
                }
                
                // Expands the group each time its header is bound, so a collapsed group opens
                // again when redrawn.
                ExpandableListView mExpandableListView = (ExpandableListView)parent;
                mExpandableListView.expandGroup(groupPosition);

                ((TextView) convertView).setText(viewModel.getGroup(groupPosition).getGroupName());

                return convertView;
            }


            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                    ViewGroup parent) {
                if (convertView == null)
                    convertView = getLayoutInflater().inflate(R.layout.search_plan_and_group_result_row, null);

                // Both branches set state and background, because a recycled row may still carry
                // the previous row's highlight.
                if (viewModel.isSelectedPlan(viewModel.getChild(groupPosition, childPosition))) {
                    convertView.setSelected(true);
                    convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pressed_results_background));
                } else {
                    convertView.setSelected(false);
                    convertView.setBackgroundDrawable(getResources().getDrawable(R.drawable.results_background));
                }
                
                // Expects the row layout's first child to be the TextView for the plan name.
                TextView planName = (TextView) ((LinearLayout) convertView).getChildAt(0);
                planName.setText(viewModel.getChild(groupPosition, childPosition).getProductDescription());

                return convertView;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return true;
            }
        };

        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Stores the selection, then notifyDataSetChanged rebinds every row so the old
                // highlight is cleared; returning true marks the click as handled.
                viewModel.setSelectedPlan(viewModel.getChild(groupPosition, childPosition));
                v.setSelected(true);
                parent.clearFocus();
                parent.requestLayout();
                notifyDataSetChanged();
                return true;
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
        intent.putExtra("SelectedPlan", viewModel.getSelectedPlan());
        // The caller receives 1000 as the result code together with the "SelectedPlan" extra.
        setResult(1000, intent);
        finish();
    }

    @Override
    protected boolean showDoneButton() {
        // True only while the view model has a selected plan.
        return viewModel.hasSelectedPlan();
    }
    
    @Override
    public void refreshDisplay() {
        // Keeps the done menu item's enabled state in step with the selection.
        menu.findItem(R.id.done).setEnabled(showDoneButton());
    }

}
