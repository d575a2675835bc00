/*
 * Connects layout resource ids, layout tag strings and numeric binding-variable ids to the binding
 * objects and names the data binding runtime asks for. getDataBinder turns a layout id into a
 * binding object by handing the inflated view to that layout's binding class. getLayoutId turns a
 * tag string into the layout id that the first method switches on. convertBrIdToString turns a
 * variable id into its name through a fixed array. The three lookups share no mutable state and
 * can be called in any order. Each one answers an unknown input with null or 0 instead of
 * throwing.
 */
package android.databinding;

import android.view.View;

import com.common.app.databinding.AdapterSimpleListItemBinding;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.databinding.BindingViewEmptyContentBinding;
import com.common.app.databinding.BindingViewNetworkErrorBinding;
import com.common.app.databinding.CommonRecyclerviewBinding;
import com.common.app.databinding.CommonXrecyclerviewBinding;
import com.common.app.databinding.LoadingDialogBinding;
import com.common.app.databinding.PopupWindowRecyclerViewBinding;
import com.common.app.databinding.ToolbarTopBinding;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.databinding.ViewWebviewBinding;
import com.seltarel.idfadevice.R;
import com.seltarel.idfadevice.databinding.ActivityBaseWebViewBinding;
import com.seltarel.idfadevice.databinding.ActivityBottomTabFragmentBinding;
import com.seltarel.idfadevice.databinding.ActivityDeviceListBinding;
import com.seltarel.idfadevice.databinding.ActivityFixDeviceBinding;
import com.seltarel.idfadevice.databinding.ActivityLoginBinding;
import com.seltarel.idfadevice.databinding.ActivityRegisterBinding;
import com.seltarel.idfadevice.databinding.ActivityTabFragmentBinding;
import com.seltarel.idfadevice.databinding.ActivityWelcomeBinding;
import com.seltarel.idfadevice.databinding.AdapterDeviceInfoItemBinding;
import com.seltarel.idfadevice.databinding.AdapterFixDeviceInfoItemBinding;
import com.seltarel.idfadevice.databinding.DialogFixDeviceInfoBinding;
import com.seltarel.idfadevice.databinding.DialogUpgradeVersionBinding;
import com.seltarel.idfadevice.databinding.FragmentDeviceEntryBinding;
import com.seltarel.idfadevice.databinding.FragmentSettingBinding;

/**
 * The class is package-private and holds no instance state, so one instance can serve any number
 * of lookups. Every mapping is fixed in the switch statements and the key array below, so adding a
 * layout or variable means editing this class by hand.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Maps a layout id to its binding by calling the matching class's static bind with the given
     * view and component. Each case returns at once, so no case falls through into the next. An id
     * with no case leaves the switch and yields null. For example, R.layout.activity_login yields
     * the result of ActivityLoginBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Assigned and returned in the same case, so it never carries a value from one branch into
        // another.
        ViewDataBinding binding;
        switch (layoutId) {
            case R.layout.activity_base_web_view:
                binding = ActivityBaseWebViewBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_bottom_tab_fragment:
                binding = ActivityBottomTabFragmentBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_device_list:
                binding = ActivityDeviceListBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_fix_device:
                binding = ActivityFixDeviceBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_login:
                binding = ActivityLoginBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_register:
                binding = ActivityRegisterBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_tab_fragment:
                binding = ActivityTabFragmentBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.activity_welcome:
                binding = ActivityWelcomeBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.adapter_device_info_item:
                binding = AdapterDeviceInfoItemBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.adapter_fix_device_info_item:
                binding = AdapterFixDeviceInfoItemBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.adapter_simple_list_item:
                binding = AdapterSimpleListItemBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.base_view:
                binding = BaseViewBinding.bind(view, bindingComponent);
                return binding;
            // These two layouts, and the two matching tags in getLayoutId, are resolved through
            // the other module's R class, while the rest use this package's R. Both id spaces
            // therefore meet in one switch, and a change to either module's layouts must be
            // mirrored here.
            case com.common.app.R.layout.binding_view_empty_content:
                binding = BindingViewEmptyContentBinding.bind(view, bindingComponent);
                return binding;
            case com.common.app.R.layout.binding_view_network_error:
                binding = BindingViewNetworkErrorBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.common_recyclerview:
                binding = CommonRecyclerviewBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.common_xrecyclerview:
                binding = CommonXrecyclerviewBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.dialog_fix_device_info:
                binding = DialogFixDeviceInfoBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.dialog_upgrade_version:
                binding = DialogUpgradeVersionBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.fragment_device_entry:
                binding = FragmentDeviceEntryBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.fragment_setting:
                binding = FragmentSettingBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.loading_dialog:
                binding = LoadingDialogBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.popup_window_recycler_view:
                binding = PopupWindowRecyclerViewBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.toolbar_top:
                binding = ToolbarTopBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.view_toolbar:
                binding = ViewToolbarBinding.bind(view, bindingComponent);
                return binding;
            case R.layout.view_webview:
                binding = ViewWebviewBinding.bind(view, bindingComponent);
                return binding;
        }
        // Reached only for a layout id with no case above, so callers must treat null as "this
        // layout has no binding".
        return null;
    }

    /**
     * The multi-view overload returns null for every layout id. No layout here is bound from an
     * array of root views, and callers that take this path must cope with a null result.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                  int layoutId) {
        return null;
    }

    /**
     * Accepts tags of the form "layout/<layout name>_0" and returns the layout id for that name. A
     * null tag, or any tag not listed below, returns 0.
     */
    int getLayoutId(String tag) {
        // Checked first because the hashCode call below would throw a NullPointerException on a
        // null tag.
        if (tag == null) {
            return 0;
        }
        // The switch on the string's hash narrows the search to at most one candidate label. The
        // equals check inside each case then confirms it, because different strings can share a
        // hash. Trace: "layout/activity_login_0" reaches case -237232145, equals succeeds, and
        // R.layout.activity_login is returned. Any other string with that same hash fails equals,
        // breaks out and gets 0.
        final int code = tag.hashCode();
        switch (code) {
            case -1809377153: {
                if (tag.equals("layout/popup_window_recycler_view_0")) {
                    return R.layout.popup_window_recycler_view;
                }
                // A break here means the hash matched but the text did not, so control drops to
                // the final return of 0 rather than into the next case.
                break;
            }
            case -1740310850: {
                if (tag.equals("layout/common_xrecyclerview_0")) {
                    return R.layout.common_xrecyclerview;
                }
                break;
            }
            case -999906436: {
                if (tag.equals("layout/activity_fix_device_0")) {
                    return R.layout.activity_fix_device;
                }
                break;
            }
            case -868152607: {
                if (tag.equals("layout/loading_dialog_0")) {
                    return R.layout.loading_dialog;
                }
                break;
            }
            case -694412073: {
                if (tag.equals("layout/view_toolbar_0")) {
                    return R.layout.view_toolbar;
                }
                break;
            }
            case -566479315: {
                if (tag.equals("layout/activity_device_list_0")) {
                    return R.layout.activity_device_list;
                }
                break;
            }
            case -465045205: {
                if (tag.equals("layout/adapter_fix_device_info_item_0")) {
                    return R.layout.adapter_fix_device_info_item;
                }
                break;
            }
            case -429808171: {
                if (tag.equals("layout/view_webview_0")) {
                    return R.layout.view_webview;
                }
                break;
            }
            case -384854964: {
                if (tag.equals("layout/dialog_fix_device_info_0")) {
                    return R.layout.dialog_fix_device_info;
                }
                break;
            }
            case -237232145: {
                if (tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -155528675: {
                // Like the matching case in getDataBinder, this tag resolves to an id in the other
                // module's R class.
                if (tag.equals("layout/binding_view_empty_content_0")) {
                    return com.common.app.R.layout.binding_view_empty_content;
                }
                break;
            }
            case 174604759: {
                if (tag.equals("layout/fragment_setting_0")) {
                    return R.layout.fragment_setting;
                }
                break;
            }
            case 334496822: {
                if (tag.equals("layout/activity_tab_fragment_0")) {
                    return R.layout.activity_tab_fragment;
                }
                break;
            }
            case 421067437: {
                if (tag.equals("layout/adapter_simple_list_item_0")) {
                    return R.layout.adapter_simple_list_item;
                }
                break;
            }
            case 747118557: {
                if (tag.equals("layout/toolbar_top_0")) {
                    return R.layout.toolbar_top;
                }
                break;
            }
            case 770227156: {
                if (tag.equals("layout/activity_bottom_tab_fragment_0")) {
                    return R.layout.activity_bottom_tab_fragment;
                }
                break;
            }
            case 910203332: {
                if (tag.equals("layout/common_recyclerview_0")) {
                    return R.layout.common_recyclerview;
                }
                break;
            }
            case 969949288: {
                if (tag.equals("layout/activity_welcome_0")) {
                    return R.layout.activity_welcome;
                }
                break;
            }
            case 1377545025: {
                if (tag.equals("layout/adapter_device_info_item_0")) {
                    return R.layout.adapter_device_info_item;
                }
                break;
            }
            case 1383646372: {
                if (tag.equals("layout/activity_base_web_view_0")) {
                    return R.layout.activity_base_web_view;
                }
                break;
            }
            case 1469334580: {
                if (tag.equals("layout/dialog_upgrade_version_0")) {
                    return R.layout.dialog_upgrade_version;
                }
                break;
            }
            // The listed tags differ only in the layout name, each with the same "layout/" prefix
            // and "_0" suffix. A tag like "layout/base_view_1" therefore finds no case and maps to
            // 0.
            case 1611592415: {
                if (tag.equals("layout/base_view_0")) {
                    return R.layout.base_view;
                }
                break;
            }
            case 2003777357: {
                if (tag.equals("layout/binding_view_network_error_0")) {
                    return com.common.app.R.layout.binding_view_network_error;
                }
                break;
            }
            case 2013163103: {
                if (tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2091600036: {
                if (tag.equals("layout/fragment_device_entry_0")) {
                    return R.layout.fragment_device_entry;
                }
                break;
            }
        }
        // Zero is returned both for a hash with no case and for a hash collision that failed
        // equals. Callers cannot tell these two cases apart.
        return 0;
    }

    /**
     * Looks up a variable name by using the id as an array index. The id must lie between 0 and
     * sKeys.length - 1, which is 0 to 14 for the 15 entries below. So id 4 gives "deviceInfo", id
     * 0 gives "_all", and both -1 and 15 give null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked so that a bad id returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The array is kept in a nested static holder, so under Java class-initialization rules it is
     * built on first access from convertBrIdToString rather than when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Each position in the array is itself the numeric id, so entries must stay in this order.
         * After "_all" at index 0 the names run alphabetically. Inserting or removing a name
         * shifts every later id by one and makes existing ids resolve to the wrong names.
         */
        static String[] sKeys = new String[]{
                "_all"
                ,"bean"
                ,"clickListener"
                ,"code"
                ,"deviceInfo"
                ,"emptyTip"
                ,"fixInfo"
                ,"fixInfoBean"
                ,"info"
                ,"isChosed"
                ,"loginInfo"
                ,"name"
                ,"password"
                ,"title"
                ,"version"};
    }
}
