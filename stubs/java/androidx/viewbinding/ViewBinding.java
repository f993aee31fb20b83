// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which is not served here.
// The interface the generated binding classes implement: it gives the binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
