// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a stack of fragments per
// container (start, single-task start, startWithPopTo, pop), child roots with show/hide, and the
// visibility callbacks onLazyInitView / onSupportVisible / onSupportInvisible.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment {

    public static final int SINGLETASK = 2;

    protected FragmentActivity _mActivity;

    private boolean mResumed;
    private boolean mSupportVisible;
    private boolean mLazyInited;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    // Visible = resumed, not hidden and the parent fragment (if any) visible; passed down to the
    // children, whose own onResume covers the ones added while this one becomes visible.
    void updateVisible() {
        SupportFragment parent = (SupportFragment) getParentFragment();
        // Ignores the user-visible hint, which the library's visibility also follows for fragments
        // in a ViewPager.
        boolean visible = mResumed && !isHidden() && (parent == null || parent.mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                // Passes null where the library passes the saved instance state.
                onLazyInitView(null);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) {
                ((SupportFragment) f).updateVisible();
            }
        }
    }

    public void start(SupportFragment to) {
        start(to, 0);
    }

    public void start(SupportFragment to, int launchMode) {
        List<SupportFragment> stack = stackOf(getFragmentManager(), getId());
        // Launch modes other than SINGLETASK always add a new instance; under SINGLETASK `to` is
        // dropped and the kept instance is shown, whereas the library also honours SINGLETOP and
        // hands the new arguments to the kept instance through onNewBundle.
        int index = launchMode == SINGLETASK ? lastIndexOf(stack, to.getClass()) : -1;
        if (index < 0) {
            keepAndAdd(stack, stack.size(), to);
        } else {
            keepAndAdd(stack, index + 1, null);
        }
    }

    public void startWithPopTo(SupportFragment to, Class<?> target, boolean includeTarget) {
        List<SupportFragment> stack = stackOf(getFragmentManager(), getId());
        int index = lastIndexOf(stack, target);
        keepAndAdd(stack, index < 0 ? stack.size() : includeTarget ? index : index + 1, to);
    }

    public void pop() {
        List<SupportFragment> stack = stackOf(getFragmentManager(), getId());
        if (stack.size() > 1) {
            keepAndAdd(stack, stack.size() - 1, null);
        }
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i]);
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    public void showHideFragment(SupportFragment show, SupportFragment hide) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().show(show);
        if (hide != show) {
            transaction.hide(hide);
        }
        transaction.commitNowAllowingStateLoss();
    }

    // Keeps the first `keep` fragments of this fragment's stack and removes the others; then adds
    // `to` on top (hiding the kept top), or, when `to` is null, shows the kept top again.
    private void keepAndAdd(List<SupportFragment> stack, int keep, SupportFragment to) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = keep; i < stack.size(); i++) {
            transaction.remove(stack.get(i));
        }
        if (to != null) {
            if (keep > 0) {
                transaction.hide(stack.get(keep - 1));
            }
            transaction.add(getId(), to);
        } else if (keep > 0) {
            transaction.show(stack.get(keep - 1));
        }
        // Commits with no transition animation, unlike the library's default animator.
        transaction.commitNowAllowingStateLoss();
    }

    private static int lastIndexOf(List<SupportFragment> stack, Class<?> cls) {
        int i = stack.size() - 1;
        while (i >= 0 && stack.get(i).getClass() != cls) {
            i--;
        }
        return i;
    }

    // The fragments of one container, in add order: the last one is the top.
    static List<SupportFragment> stackOf(FragmentManager fm, int containerId) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && f.getId() == containerId) {
                stack.add((SupportFragment) f);
            }
        }
        return stack;
    }
}
