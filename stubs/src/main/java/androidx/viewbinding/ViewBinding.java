// Stand-in for androidx.viewbinding (view binding runtime): only what the app calls.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
