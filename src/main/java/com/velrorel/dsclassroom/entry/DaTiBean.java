/*
 * Mutable state for one quiz question: the prompt, up to five option texts, the chosen answer,
 * index lists and a finished flag.
 */
package com.velrorel.dsclassroom.entry;

import java.util.ArrayList;

public class DaTiBean {
    public String wenti;
    public String opA;
    public String opB;
    public String opC;
    public String opD;
    public String opE;
public String myDaAn="";
    /**
     * Unlike the index lists, which start empty, this list starts null.
     */
    public ArrayList<String> daAns;
    public ArrayList<Integer> Cuowu=new ArrayList<>();
    public ArrayList<Integer> daAnIndex=new ArrayList<>();
    public ArrayList<Integer> clickIndex=new ArrayList<>();
    public boolean isOver=false;
    public int daTiType;
    public String datiTypeStr;
    public String jiexi;
}
