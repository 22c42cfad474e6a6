/*
 * Three-way result of checkPowerTiKu: code 0 with SPECIALTYS, code 1, or anything else.
 */
package com.velrorel.dsclassroom.ui.fragment.kzClass.parser;

public interface IPowerListener {
    void onHasPower(String cumlums_id);
    void onNoPower();
    void onPowerError();
}
