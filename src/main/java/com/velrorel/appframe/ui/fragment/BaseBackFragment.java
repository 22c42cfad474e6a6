package com.velrorel.appframe.ui.fragment;

/**
 * Base of the pages reached by going forward (sign-in, choice, tabs); all they use is BaseFragment's.
 */
public abstract class BaseBackFragment extends BaseFragment {
}
