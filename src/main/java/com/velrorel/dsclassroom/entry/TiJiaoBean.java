/*
 * Submission payload that groups the per-question answers with an identity, a title id and the
 * total question count as text.
 */
package com.velrorel.dsclassroom.entry;

import java.util.ArrayList;

public class TiJiaoBean {
    public ArrayList<TiJiaoDaAnBean> result;
    public String id_card;
    public String title_id;
    public String question_count;/*题的总个数*/

}
