/*
 * Maps generated data binding layouts to their binding classes: getLayoutId turns a root view tag
 * such as "layout/route_0" into a layout resource id, and getDataBinder takes that id and binds
 * the view with the matching generated binding class. convertBrIdToString turns a numeric binding
 * variable id back into its name through a fixed table. No state is kept between calls, and each
 * method answers from its own switch or table alone.
 */
package android.databinding;

import android.view.View;

import com.drarivo.hncom.R;
import com.drarivo.hncom.databinding.BillPayAboutBinding;
import com.drarivo.hncom.databinding.BillPayBinding;
import com.drarivo.hncom.databinding.GroupListBinding;
import com.drarivo.hncom.databinding.PlanListBinding;
import com.drarivo.hncom.databinding.ProviderSearchBinding;
import com.drarivo.hncom.databinding.ProviderSearchSearchResultsBinding;
import com.drarivo.hncom.databinding.RouteBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 9;

    public DataBinderMapper() {
    }

    /**
     * Picks the generated binding by layout resource id. An id not listed here leaves dataBinding
     * null, so the caller gets null rather than an exception for a layout this mapper does not
     * know.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                        int layoutId) {
        ViewDataBinding dataBinding = null;
        switch(layoutId) {
                case  R.layout.bill_pay:
                    dataBinding = BillPayBinding.bind(view, bindingComponent);
                    break;
                case  R.layout.bill_pay_about:
                    dataBinding = BillPayAboutBinding.bind(view, bindingComponent);
                    break;
                case  R.layout.group_list:
                    dataBinding = GroupListBinding.bind(view, bindingComponent);
                    break;
                case  R.layout.plan_list:
                    dataBinding = PlanListBinding.bind(view, bindingComponent);
                    break;
                case  R.layout.provider_search:
                    dataBinding = ProviderSearchBinding.bind(view, bindingComponent);
                    break;
                case  R.layout.provider_search_search_results:
                    dataBinding = ProviderSearchSearchResultsBinding.bind(view, bindingComponent);
                    break;
                case  R.layout.route:
                    dataBinding = RouteBinding.bind(view, bindingComponent);
                    break;
        }
        return dataBinding;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                                 int layoutId) {
        return null;
    }

    /**
     * Tags have the form "layout/<name>_0". Switching on the tag's hashCode narrows the tag to one
     * candidate, and equals then confirms it, since different strings can share a hash. For
     * "layout/route_0" the hash hits its case, equals passes and R.layout.route is returned. A
     * null tag, an unknown tag, or a different string whose hash matches a case all give 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case 751384384: {
                if(tag.equals("layout/plan_list_0")) {
                    return R.layout.plan_list;
                }
                break;
            }
            case -588287962: {
                if(tag.equals("layout/bill_pay_0")) {
                    return R.layout.bill_pay;
                }
                break;
            }
            case -1739051010: {
                if(tag.equals("layout/provider_search_search_results_0")) {
                    return R.layout.provider_search_search_results;
                }
                break;
            }
            case 1228063060: {
                if(tag.equals("layout/group_list_0")) {
                    return R.layout.group_list;
                }
                break;
            }
            case 349748693: {
                if(tag.equals("layout/route_0")) {
                    return R.layout.route;
                }
                break;
            }
            case -1889034380: {
                if(tag.equals("layout/bill_pay_about_0")) {
                    return R.layout.bill_pay_about;
                }
                break;
            }
            case 67156546: {
                if(tag.equals("layout/provider_search_0")) {
                    return R.layout.provider_search;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * Ids are indices into sKeys: 0 gives "_all" and 1 gives "viewModel". A negative id, or any id
     * of 2 or more, gives null instead of throwing.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"viewModel"};
    }
}
