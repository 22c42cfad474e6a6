/*
 * Keeps sign-in state in two places: setSignState writes a boolean preference keyed by the enum
 * constant's name. checkAccount decides from whether the local UserBean table has any row and
 * calls the matching checker method.
 */
package com.velrorel.dsclassroom.ui.fragment.sign;

import com.velrorel.appframe.app.IUserChecker;
import com.velrorel.appframe.utils.file.KzSp;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;

import java.util.List;

public class UserLoginCheckManager {

    private enum SignTag {
        SIGN_TAG
    }

    public static void setSignState(boolean isLogin) {
        KzSp.setAppBoolean(SignTag.SIGN_TAG.name(), isLogin);
    }

    /**
     * <p>检查用户是否登录,根据用户登录状态执行相应的逻辑</p>
     */
    public static void checkAccount(IUserChecker checker) {
        if (isSignIn()) {
            checker.onSignIn();
        } else {
            checker.onNotSignIn();
        }
    }

    /**
     * <p>查询数据库判断用户是否登录</p>
     */
    private static boolean isSignIn() {
        List<UserBean> userBeen = DatabaseManager.getInstance().getDaoSession().getUserBeanDao()
                .queryBuilder().list();
        // Any stored user counts as signed in, and a null or empty list does not.
        if (userBeen != null&&userBeen.size()!=0) {
            return true;
        }
            return false;
    }
}
