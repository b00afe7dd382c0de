/*
 * Stand-in for the support library's Fragment (not served here): the framework's Fragment, with
 * its callbacks under the names that the app overrides.
 */
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {

    /** Called when the fragment is attached to its activity. */
    public void a(Context context) {
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called when the fragment pauses. */
    public void l() {
    }

    /** The activity that hosts the fragment. */
    public final Activity d() {
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        l();
    }
}
