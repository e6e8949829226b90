/*
 * Base for the home screen's fragments that tells the hosting activity how to dress its toolbar.
 * The host is picked up in onAttach only if it implements IToolbarHandler, and once the view
 * exists the fragment asks it either to show the toolbar icon or to set the title, depending on
 * shouldShowToolbarIcon. Subclasses supply getTitle and may override shouldShowToolbarIcon.
 */
package it.ixvavo.bquadroapp.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import it.ixvavo.bquadroapp.ui.core.CoreFragment;

public abstract class HomeFragment extends CoreFragment {

    public interface IToolbarHandler {
        void showToolbarIcon();

        void setToolbarTitle(String title);
    }

    protected IToolbarHandler mToolbarHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IToolbarHandler) {
            mToolbarHandler = (IToolbarHandler) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a handler-implementing host nothing happens to the toolbar.
        if (mToolbarHandler != null) {
            if (shouldShowToolbarIcon()) {
                mToolbarHandler.showToolbarIcon();
            } else {
                mToolbarHandler.setToolbarTitle(getTitle());
            }
        }
    }

    /**
     * Defaults to false, so subclasses show their title unless they override this.
     */
    protected boolean shouldShowToolbarIcon() {
        return false;
    }

    protected abstract String getTitle();
}
