/*
 * Abstract fragment base that casts its parent fragment to the listener class given to its
 * constructor each time it attaches, and clears that reference on detach. Subclasses call
 * getParentListener between attach and detach; outside that window it returns null.
 */
package de.br.mediathek.common;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment that resolves its parent fragment as a listener of type T
 * when it is attached.
 * @param <T> Listener class
 */
public abstract class ParentListenerFragment<T> extends Fragment {

    private T parentListener;

    private Class<T> listenerClass;

    public ParentListenerFragment(Class<T> listenerClass) {
        this.listenerClass = listenerClass;
    }

    /**
     * Throws IllegalStateException when there is no parent fragment, and rethrows a failed cast
     * naming the parent and the required type. With a null listener class no cast is made and the
     * listener stays null.
     */
    private void attachParent() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            throw new IllegalStateException("parentFragment.toString() has no parent");
        }
        try {
            if (listenerClass != null) {
                parentListener = listenerClass.cast(parentFragment);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(parentFragment.toString() + " must implement " + listenerClass.getName());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachParent();
    }

    /**
     * Both onAttach overloads call attachParent, and the library's Context version also calls the
     * Activity one, so the cast can run twice; both runs store the same parent.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachParent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentListener = null;
    }

    protected T getParentListener() {
        return parentListener;
    }
}
