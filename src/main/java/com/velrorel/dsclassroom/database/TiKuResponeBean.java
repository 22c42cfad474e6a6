/*
 * Mutable holder that pairs a card string with a response string. Either value can be given to the
 * constructor or set later through the setters.
 */
package com.velrorel.dsclassroom.database;

public class TiKuResponeBean {
    private String mTikuCard;
    private String mTiKuRespone;

    public TiKuResponeBean(String mTikuCard, String mTiKuRespone) {
        this.mTikuCard = mTikuCard;
        this.mTiKuRespone = mTiKuRespone;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public TiKuResponeBean() {
    }

    public String getMTikuCard() {
        return mTikuCard;
    }

    public void setMTikuCard(String mTikuCard) {
        this.mTikuCard = mTikuCard;
    }

    public String getMTiKuRespone() {
        return mTiKuRespone;
    }

    public void setMTiKuRespone(String mTiKuRespone) {
        this.mTiKuRespone = mTiKuRespone;
    }
}
