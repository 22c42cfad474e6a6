// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): the host activity, which
// loads the root fragment and pops the top fragment on back press (finishing at the root).
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof SupportFragment) {
                SupportFragment top = (SupportFragment) fragments.get(i);
                if (SupportFragment.stackOf(getSupportFragmentManager(), top.getId()).size() > 1) {
                    top.pop();
                    return;
                }
                break;
            }
        }
        super.onBackPressed();
    }
}
