// Stand-in for the RecyclerTreeView library (tellh): only what the app calls.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
